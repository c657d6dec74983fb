/*
 * Walks the checkout in the running app. checkout() opens shop 1's rubrics, adds Espresso the
 * given number of times and goes from the cart bar to the cart and on to the checkout. There it
 * picks the way of getting the order and "No call needed" from list dialogs. Each step is followed
 * by pass so that posted work settles, and await polls until a resumed screen or a result appears.
 * place() confirms and reads the single pre-order back through the OrdersInteractorImpl from the
 * app's graph. The takeaway test also checks the price rows, the midnight refusal and the emptied
 * cart; the other two check the address or table number sent.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import app.binding.OrderingBindingImpl
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.uployal.pro.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ua.com.wl.core.App
import ua.com.wl.core.AppSession
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderParams
import preorder.PreOrder2
import ua.com.wl.dlp.domain.interactors.impl.CartInteractorImpl
import ua.com.wl.dlp.domain.interactors.impl.OrdersInteractorImpl
import ua.com.wl.presentation.screens.cart.CartFragment

/**
 * The checkout as the app opens it under App (the offers tab's rubrics, their cart, its Place order), with shop 1's
 * cart holding Espresso: a takeaway pre-order set up on its views; Confirm waits for a time, refuses midnight
 * today from the pickers and places the pre-order at the soonest time. A delivery keeps and sends the address typed,
 * and at the table the table's row asks for its number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class OrderingFragmentTest : AppSession() {

    /**
     * Formats now plus offset milliseconds as yyyy-MM-dd in the default locale; day(0) is today's
     * date, the same form the date row shows.
     */
    private fun day(offset: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(System.currentTimeMillis() + offset))

    /**
     * The latest dialog is cast to AlertDialog, and the cast throws if a dialog of another kind is
     * on top.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Collects every TextView's text depth-first through the view tree, buttons included, since
     * they are TextViews too.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Taps the row of the list dialog on top that reads [row], as its user does. */
    private fun pick(row: String) {
        val list = dialog().listView
        // first throws NoSuchElementException when no row reads exactly row, failing the test at
        // that step.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == row }
        // performItemClick calls the list's item click listener the way a tap on that row does.
        list.performItemClick(list.adapter.getView(index, null, list), index, index.toLong())
        pass(1000)
    }

    /**
     * The provider is read on every access and cast to OrdersInteractorImpl for getCards and
     * loadPreOrder.
     */
    private val orders get() = graph.receiptsInteractorProvider.get() as OrdersInteractorImpl

    /** The checkout of shop 1's cart with [espressos] Espresso, the way of getting it [way] and no operator call. */
    private fun checkout(espressos: Int, way: String): OrderingFragment {
        val (main, rubrics, page) = rubricsAtShop1()
        repeat(espressos) {
            page.binding!!.recyclerView.layoutManager!!.getChildAt(0)!!.findViewById<View>(R.id.incTextView).performClick()
            pass(2000)
        }
        rubrics.requireView().findViewById<View>(R.id.cart_layout).performClick()
        // The cart's next button leads to the checkout.
        await("the cart") { (main.screen() as? CartFragment)?.takeIf { it.isResumed } }.requireView().findViewById<View>(R.id.next_button).performClick()
        val checkout = await("the checkout") { (main.screen() as? OrderingFragment)?.takeIf { it.isResumed } }
        pass(2000)
        // The edit icon opens the list dialog of ways to get the order that pick then chooses
        // from.
        checkout.binding!!.editImageView.performClick()
        pass(1000)
        pick(way)
        checkout.requireView().findViewById<View>(R.id.operator_call_layout).performClick()
        pass(1000)
        pick("No call needed")
        return checkout
    }

    private fun soonest(checkout: OrderingFragment) {
        checkout.requireView().findViewById<View>(R.id.fastest_radio_button).performClick()
        pass(1000)
    }

    /** Confirm: the pre-order placed at the stand-in, as it reads it back. */
    private fun place(checkout: OrderingFragment): PreOrder2 {
        assertTrue(checkout.binding!!.confirmButton.isEnabled)
        checkout.binding!!.confirmButton.performClick()
        // singleOrNull stays null while no pre-order exists, so await keeps polling; each test
        // relies on placing exactly one.
        val placed = await("the pre-order placed") { runBlocking { orders.getCards(1, 20).requireValue()!!.items.singleOrNull() } }
        // The pre-order is read back by id to get its params and receipts.
        return runBlocking { orders.loadPreOrder(placed.id).requireValue()!! }
    }

    @Test
    fun aTakeawayPreOrderOfTheCartIsSetUpOnTheCheckoutAndPlacedByConfirm() {
        // The cart interactor comes from profileInteractorProvider and is cast to
        // CartInteractorImpl.
        val cart = graph.profileInteractorProvider.get() as CartInteractorImpl
        val checkout = checkout(2, "Takeaway") // Espresso x2
        val binding = checkout.binding!!
        binding.removeImageView.performClick() // the payment sheet: its picker starts at the first method, cash
        pass(1000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.continue_button).performClick()
        pass(1000)
        // The binding's price rows follow the view model's: the cart's 70.00, no delivery price for a takeaway.
        val prices = binding as OrderingBindingImpl
        assertEquals(listOf("70.00", "70.00"), listOf(prices.orderPriceTextView, prices.totalPriceTextView).map { it.text.toString() })
        assertFalse("no time chosen yet", binding.confirmButton.isEnabled)

        // At a date and time: the date picker, then the time picker (set to midnight today), each as its user does.
        checkout.requireView().findViewById<View>(R.id.datetime_radio_button).performClick()
        pass(1000)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pass(1000)
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(0, 0) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pass(1000)
        assertEquals("${day(0)} 00:00", binding.addressTextView.text.toString()) // the date and time row
        binding.confirmButton.performClick()
        pass(2000)
        // The view model's check refuses a time that is not after now: its message, and nothing placed.
        assertTrue(texts(dialog().window!!.decorView).contains("The order is not available at this time"))
        // The refusal sent nothing: the backend lists no pre-orders.
        assertEquals(0, runBlocking { orders.getCards(1, 20).requireValue()!!.items.size })
        // Dismissing it means later dialog() calls read the dialogs that come next.
        dialog().dismiss()

        // As soon as possible: today, at the soonest time the shop takes.
        soonest(checkout)
        // The regex requires today's date followed by an HH:mm time, and the message argument
        // shows the actual text if it fails.
        assertTrue(binding.addressTextView.text.toString(), binding.addressTextView.text.matches(Regex("${day(0)} \\d\\d:\\d\\d")))
        val placed = place(checkout)
        val params = placed.params!!
        assertEquals(listOf(PreOrderParams.DeliveryType.TAKEAWAY, PreOrderParams.PaymentMethod.CASH, PreOrderParams.OperatorCallback.NOT_NEED),
            listOf(params.deliveryType, params.paymentMethod, params.operatorCallback))
        // The count is a floating-point number, hence "x2.0", and the price comes back as "35".
        assertEquals(listOf("Espresso x2.0 at 35"), placed.receipts?.map { "${it.offer.name} x${it.count} at ${it.price}" })
        await("the order-created dialog") { texts(dialog().window!!.decorView).takeIf { "Your order has been created" in it } }
        // The cart for shop 1 must be emptied once the order is placed.
        assertEquals(emptyList<Any>(), await("the cart emptied") { runBlocking { cart.cart(1).requireValue() }.takeIf { it.isEmpty() } })
    }

    @Test
    fun aDeliveryKeepsTheTypedAddressThroughTheTimeAndSendsIt() {
        // 3 × 35 = 105.00.
        val checkout = checkout(3, "Delivery") // 105.00, over the delivery minimum
        val binding = checkout.binding!!
        assertEquals(View.GONE, binding.paymentLayout.visibility) // the table's row
        binding.commentEditText.setText("Khreshchatyk St") // Street*
        binding.emailEditText.setText("22") // House number*
        pass(1000) // the fields' texts are taken once the typing pauses
        soonest(checkout)
        // Choosing the soonest time leaves both typed fields as they were.
        assertEquals(listOf("Khreshchatyk St", "22"), listOf(binding.commentEditText, binding.emailEditText).map { it.text.toString() })
        val params = place(checkout).params!!
        // A delivery sends no table number.
        assertEquals(listOf("Khreshchatyk St", "22", null), listOf(params.streetName, params.houseNumber, params.tableNumber))
    }

    @Test
    fun atTheTableItsRowShowsAndItsNumberIsSent() {
        val checkout = checkout(1, "At the table")
        val binding = checkout.binding!!
        // The table's row is visible for this way, where the delivery test finds it GONE.
        assertEquals(View.VISIBLE, binding.paymentLayout.visibility)
        assertTrue(binding.flatEditText.isEnabled)
        binding.flatEditText.setText("12")
        pass(1000)
        soonest(checkout)
        // The number typed into the row is sent as the pre-order's tableNumber.
        assertEquals("12", place(checkout).params!!.tableNumber)
    }
}
