package signature

// Wraps names longer than one character as object descriptors.
object DescriptorWrapper : (String) -> String {
    /**
     * Example: "Foo" becomes "LFoo;", while a one-letter name like "I" is returned unchanged.
     */
    override fun invoke(name: String): String =
        if (name.length > 1) "L$name;" else name
}
