package unnamed

/**
 * Holds the store module, built on first use, for the bridge's calls.
 */
class ServiceHolder(create: () -> Module) {
    val storeModule: Lazy<Module> = lazy(create)

    fun store(): Any = storeModule.value.store

    class Module(val store: Any)
}
