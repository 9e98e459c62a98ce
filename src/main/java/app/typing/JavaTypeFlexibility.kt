package app.typing

/** Java type flexibility: INFLEXIBLE, FLEXIBLE (platform type), or T_STAR for a raw star argument. */
enum class JavaTypeFlexibility { INFLEXIBLE, FLEXIBLE, T_STAR }
