package functions

// The callback types the typing helpers name: a no-argument and a one-argument function.
typealias ComposeAction = () -> Any?
typealias ComposeLambda1 = (Any?) -> Any?
