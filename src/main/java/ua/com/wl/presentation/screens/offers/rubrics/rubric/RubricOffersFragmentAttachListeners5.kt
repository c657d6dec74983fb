package ua.com.wl.presentation.screens.offers.rubrics.rubric

internal class RubricOffersFragmentAttachListeners5(
    private val fragment: RubricOffersFragment
) : (Boolean?) -> Unit {

    /**
     * The Boolean value, including null, is not read here: any change rebinds the shown rows.
     */
    override fun invoke(it: Boolean?) {
        fragment.adapter.notifyDataSetChanged()
    }
}
