/*
 * Robolectric tests of connecting to the store through initConnection and StoreClient, run against
 * the billing client stub. The constructor installs Play services at the required version and the
 * Play Store package, so a connection succeeds unless a test removes or downgrades one of them.
 * The tests cover reuse of a ready client, failed checks, callers waiting on an attempt already
 * running, a program switch during a purchase, product queries by type, and store calls that
 * settle a promise.
 */
package unnamed

import android.content.pm.PackageInfo
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val packages = shadowOf(app.packageManager)
    private val store = StoreClient(app)
    /**
     * A request for the EXTERNAL_OFFER program. A connection made with it leaves currentConfig on
     * that program, and switching to it needs a new client.
     */
    private val externalOffer = PurchaseRequest(StoreClient.EXTERNAL_OFFER, null)

    init {
        // The required version passes the Play services check. The Play Store package is what the
        // stub's startConnection looks for.
        install(PlayServices.PACKAGE, PlayServicesVersion.required)
        install("com.android.vending", 1)
    }

    /**
     * Installing a name again replaces its earlier version, which the failure test relies on.
     */
    private fun install(name: String, version: Long) =
        packages.installPackage(PackageInfo().apply { packageName = name; longVersionCode = version })

    /**
     * Blocks the test thread until initConnection returns its Boolean. A null request connects
     * with the default program.
     */
    private fun connect(request: PurchaseRequest? = null) = runBlocking { initConnection(store, request) }

    /**
     * The catalogue is static on the stub's companion, so it is emptied after each test to keep
     * products from carrying over.
     */
    @After
    fun emptyCatalogue() = BillingClient.catalogue.clear()

    @Test
    fun connectsOnceAndReturnsAtOnceWhenReady() {
        assertTrue(connect())
        val client = store.client!!
        assertTrue(client.isReady)
        assertNull(store.runningAttempt)
        // A second call on a ready client returns true and keeps the same client instead of
        // building another.
        assertTrue(connect())
        assertSame(client, store.client)
    }

    @Test
    fun failsWithoutPlayServicesOrBilling() {
        // Without the Play Store package, the stub reports BILLING_UNAVAILABLE and connect gives
        // false.
        packages.removePackage("com.android.vending")
        assertFalse(connect())
        val failed = store.client
        // Play services one version below the required one fails even with the store back. The
        // client from the failed attempt is kept, not replaced.
        install(PlayServices.PACKAGE, PlayServicesVersion.required - 1)
        install("com.android.vending", 1)
        assertFalse(connect())
        assertSame(failed, store.client)
        packages.removePackage(PlayServices.PACKAGE)
        assertFalse(connect())
        // No attempt is left running after any of these failures.
        assertNull(store.runningAttempt)
    }

    @Test
    fun callersJoinTheRunningAttemptAndAnotherProgramReconnects() = runBlocking {
        // Sets an unfinished attempt as running, so both calls below must wait on it.
        val running = BillingMethod(store.attemptId, createConfig(emptySet(), null), emptySet())
        store.runningAttempt = running
        val joined = async { initConnection(store, null) }
        val other = async { initConnection(store, externalOffer) }
        // yield lets both coroutines run up to their wait. The null client shows that neither
        // connected on its own.
        yield()
        assertNull(store.client)
        // Finishing the attempt with success resumes both calls. The caller with no request shares
        // the result, while the one asking for the external offer then connects again, so
        // currentConfig ends on that program.
        store.finishAttempt(running, null, true)
        assertTrue(joined.await())
        assertTrue(other.await())
        assertEquals(StoreClient.EXTERNAL_OFFER, store.currentConfig!!.program)
    }

    @Test
    fun anotherProgramDuringAPurchaseIsRefusedAndAReplacedClientFailsIt() {
        assertTrue(connect())
        // An unfinished deferred set as activePurchase marks a purchase in progress, and a program
        // switch during it throws BillingStateException.
        val purchase = CompletableDeferred<Any?>()
        store.activePurchase = purchase
        assertThrows(BillingStateException::class.java) { connect(externalOffer) }
        val old = store.client!!
        // Once the old client is no longer ready, the same switch succeeds with a new client. The
        // pending purchase then fails with PurchaseReplacedError.
        old.endConnection()
        assertTrue(connect(externalOffer))
        assertNotSame(old, store.client)
        assertTrue(purchase.getCompletionExceptionOrNull() is PurchaseReplacedError)
    }

    @Test
    fun queriesAnswerTheRequestedProductsOfTheirKind() = runBlocking {
        // Three products are listed and the query asks for coins and pro. The in-app query returns
        // only coins and the subscription query only pro; gems is never requested.
        BillingClient.catalogue += listOf(ProductDetails("coins", "inapp"), ProductDetails("pro", "subs"), ProductDetails("gems", "inapp"))
        assertTrue(initConnection(store, null))
        val query = QueryParams(listOf("coins", "pro"))
        val client = store.client!!
        assertEquals(listOf("coins"), (queryInApp(client, store, query) as List<ProductDetails>).map { it.productId })
        assertEquals(listOf("pro"), (querySubs(client, store, query) as List<ProductDetails>).map { it.productId })
        client.endConnection()
        // After the connection ends, a query fails with StoreException code "query-product".
        val error = runCatching { queryInApp(client, store, query) }.exceptionOrNull() as StoreException
        assertEquals("query-product", error.errorCode())
    }

    /**
     * Runs one StoreCallContinuation of the given kind against a module that holds store. It
     * returns what the promise received: the value, or "reject " followed by the error code.
     */
    private fun call(kind: Int, store: Any): Any? {
        var answer: Any? = null
        val promise = object : PurchasePromise {
            override fun resolve(value: Any?) { answer = value }
            override fun resolveBoolean(value: Boolean) { answer = value }
            override fun reject(code: String, message: String?, cause: Throwable?) { answer = "reject $code" }
        }
        runBlocking { StoreCallContinuation(kind, ServiceHolder { ServiceHolder.Module(store) }, promise).run() }
        return answer
    }

    @Test
    fun storeCallsResolveTheirPromiseOrRejectIt() {
        val service = StoreServiceImpl(store)
        // Kind 0 answers true and kind 1 false before any external-offer connection. Kind 2
        // answers the country of the device locale, which is where the stub takes it from.
        assertEquals(true, call(0, service))
        assertEquals(false, call(1, service))
        assertEquals(app.resources.configuration.locales[0].country, call(2, service))
        assertTrue(connect(externalOffer))
        assertEquals(true, call(1, service))
        packages.removePackage("com.android.vending")
        // Kind 0 with no Play Store rejects with init-connection. A module that is only a String
        // rejects with service-error.
        assertEquals("reject init-connection", call(0, StoreServiceImpl(StoreClient(app))))
        assertEquals("reject service-error", call(2, "no store"))
    }
}
