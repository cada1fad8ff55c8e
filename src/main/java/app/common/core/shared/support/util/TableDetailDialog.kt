/*
 * Shows a bottom-sheet dialog that confirms one chosen store for an order mode and, in modes 2 and
 * 5, asks the user for a short detail text. onCreate reads the mode and the store from the
 * fragment arguments. onCreateView checks that every required child view exists and builds the
 * binding from them. onViewCreated then fills the store card, the mode icon, the titles and the
 * input rules. The text watcher runs updateConfirmButton after each edit, and a tap on proceed
 * hands the typed text to the shared static listener and closes the dialog; the binding must be
 * set before any of these run.
 */
package app.common.core.shared.support.util

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.legacy.widget.Space
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.util.CustomTypefaceSpan
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kfc.bahrain.R
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.config.AddressTypeConfig
import com.torlevex.preference.CountryPrefManager

/**
 * The dialog is its own click listener, but only the proceed button is registered with it, so
 * onClick always means the user confirmed.
 */
class TableDetailDialog : BaseDialogFragment(), View.OnClickListener {

    /**
     * Assigned only in onCreateView, and only after every required child view was found;
     * onViewCreated returns early when it was never set.
     */
    lateinit var binding: TableDetailBinding

    @JvmField
    var orderMode: Int? = null

    @JvmField
    var store: Store? = null

    @JvmField
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Re-checks the button after each change, so in mode 2 clearing the field disables
            // proceed straight away.
            updateConfirmButton()
        }
    }

    companion object {
        @JvmField
        var listener: InstructionListener? = null

        @JvmStatic
        fun getStatusLabel(statusType: Int, context: Context): String {
            // Status type 2 gives the open string and every other value gives the closed string,
            // always followed by one space; for example type 3 yields the closed text plus " ".
            return (if (statusType == 2) context.getString(R.string.open) else context.getString(R.string.closed)) + " "
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 for a missing key, so arguments without a mode give 0, which
            // matches none of the icon cases and takes the branch without the detail field.
            orderMode = it.getInt("selectedOrderMode")
            if (it.containsKey("store")) {
                store = it.getParcelable<Store>("store")
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.map_dialog_table_detail, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btnProceed
        // Each successful lookup moves missingId on to the next id; a null result leaves the run
        // block and reaches the throw below, while a full pass returns the layout from the method.
        run {
            val btnProceed =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.btnProceed) ?: return@run
            missingId = R.id.checkImageView
            // Lookups whose result is not kept only confirm that the view exists; the view itself
            // is never used afterwards.
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.checkImageView) ?: return@run
            missingId = R.id.deliveryInstruction
            val deliveryInstruction =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.deliveryInstruction) ?: return@run
            missingId = R.id.detailCardView
            ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.detailCardView) ?: return@run
            missingId = R.id.detailGroup
            val detailGroup = ViewBindings.findChildViewById<Group>(view, R.id.detailGroup) ?: return@run
            missingId = R.id.dividerDetail
            ViewBindings.findChildViewById<View>(view, R.id.dividerDetail) ?: return@run
            missingId = R.id.dividerEdt
            ViewBindings.findChildViewById<View>(view, R.id.dividerEdt) ?: return@run
            missingId = R.id.edtDetail
            val edtDetail =
                ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.edtDetail) ?: return@run
            missingId = R.id.greyHeaderBackground
            ViewBindings.findChildViewById<View>(view, R.id.greyHeaderBackground) ?: return@run
            missingId = R.id.imgSingleSelection
            val imgSingleSelection =
                ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.imgSingleSelection) ?: return@run
            missingId = R.id.iv_cross
            val ivCross = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_cross) ?: return@run
            missingId = R.id.singleSelectionGroup
            ViewBindings.findChildViewById<Group>(view, R.id.singleSelectionGroup) ?: return@run
            missingId = R.id.singleSelectionView
            ViewBindings.findChildViewById<View>(view, R.id.singleSelectionView) ?: return@run
            missingId = R.id.space
            ViewBindings.findChildViewById<Space>(view, R.id.space) ?: return@run
            missingId = R.id.storeDetail
            val storeDetailView = ViewBindings.findChildViewById<View>(view, R.id.storeDetail) ?: return@run
            // Binds the included store card to its own binding, which is how the store name,
            // address, distance and status views are reached later.
            val storeDetail = ItemMapStoreBinding.bind(storeDetailView)
            missingId = butterknife.R.id.title
            val title = ViewBindings.findChildViewById<AppCompatTextView>(view, butterknife.R.id.title) ?: return@run
            missingId = R.id.txtCharLimit
            val txtCharLimit =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtCharLimit) ?: return@run
            missingId = R.id.txtHint
            val txtHint = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtHint) ?: return@run
            missingId = R.id.txtchooeTitle
            val txtChooseTitle =
                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.txtchooeTitle) ?: return@run
            missingId = R.id.v_middle_box
            ViewBindings.findChildViewById<View>(view, R.id.v_middle_box) ?: return@run
            missingId = R.id.view_box
            ViewBindings.findChildViewById<View>(view, R.id.view_box) ?: return@run
            // The inflated root must be a ConstraintLayout; a root of any other type fails here
            // with a ClassCastException.
            val layout = view as ConstraintLayout
            binding = TableDetailBinding(
                layout, btnProceed, deliveryInstruction, detailGroup,
                edtDetail, imgSingleSelection, ivCross, storeDetail, title, txtCharLimit,
                txtHint, txtChooseTitle
            )
            return layout
        }
        // Reached only after a lookup failed; getResourceName turns the integer missingId into its
        // full resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps the code below from touching an unset lateinit binding, which would throw.
        if (!::binding.isInitialized) {
            return
        }
        binding.btnProceed.setOnClickListener(this)
        // Only a starting value; updateConfirmButton at the end of this method sets the state that
        // is actually shown.
        binding.btnProceed.isEnabled = orderMode == 5
        binding.edtDetail.addTextChangedListener(textWatcher)
        binding.ivCross?.setOnClickListener { dismiss() }
        binding.storeDetail?.layoutStore?.setBackgroundResource(R.drawable.map_store_selector_red_6corner)
        store?.let {
            // An RTL layout direction selects the Arabic name and address; otherwise the English
            // fields are used.
            val isArabicLanguage = LanguageUtil.isRtl()
            // The distance row can only be shown when this preference flag is on; it is off when
            // the key is missing.
            val isHighlightStores = PrefManager.getInstance().preferences.getBoolean(
                "MAP_ENABLE_STORE_SHOW_DIRECTION",
                false
            )
            binding.storeDetail?.txtStoreName?.text =
                if (isArabicLanguage) {
                    it.nameAr
                } else {
                    it.nameEn
                }
            binding.storeDetail?.textAddress?.text =
                if (isArabicLanguage) {
                    it.addressAr
                } else {
                    it.addressEn
                }

            // A missing distance is formatted as 0; a distance string that is not a whole number
            // makes toLong throw NumberFormatException.
            binding.storeDetail?.txtKm?.text =
                DistanceFormatter.format(
                    it.isApproxDistanceShowing, (it.distance ?: "0").toLong(),
                    LocaleProvider.getComponent(App.getAppContext()).getString(R.string.s_km),
                    LocaleProvider.getComponent(App.getAppContext()).getString(R.string.s_meter),
                )
            // The store radio is shown checked and made non-clickable, since the store has already
            // been chosen.
            binding.storeDetail?.rdbStore?.isChecked = true
            binding.storeDetail?.rdbStore?.isClickable = false

            binding.storeDetail?.txtKm?.visibility =
                if (isHighlightStores && DirectionUtils.canShowDirection(activity)) View.VISIBLE else View.GONE
            // These !! assertions throw if the store card binding or its status or message views
            // are null.
            val statusView = binding.storeDetail?.txtRdbStoreStatus!!
            val textStyle = binding.storeDetail?.txtMessage!!
            val storeStatusType = it.storeStatusType
            statusView.run {
                // Type 3 shows the closed label plus the store message with no icon; type 1 puts
                // the message in the status view with the small error icon and clears the message
                // view; type 2 shows the open label in green. Any other type leaves both views as
                // the layout set them.
                when (storeStatusType) {
                    3 -> {
                        text = getStatusLabel(
                            it.storeStatusType,
                            context
                        )
                        textStyle.text = it.storeStatusMessage
                        setTextColor(context.getColor(R.color.c_edit_cursor))
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                    1 -> {
                        text = it.storeStatusMessage
                        textStyle.text = ""
                        val statusDrawable =
                            ColorCompat.getDrawable(context, R.drawable.ic_map_error_small)!!
                        setTextColor(context.getColor(R.color.color_orange_add_number))
                        setCompoundDrawablesWithIntrinsicBounds(statusDrawable, null, null, null)

                    }
                    2 -> {
                        text = getStatusLabel(
                            it.storeStatusType,
                            context
                        )
                        textStyle.text = it.storeStatusMessage
                        setTextColor(context.getColor(R.color.map_green))
                        setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    }
                }
            }

        }

        // Sets the mode icon; modes other than 1, 2, 3 and 5, including null and 0, keep the
        // layout's image.
        when (orderMode) {
            1 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_pickup_single_selection)
            }
            5 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_dinein_single_selection)
            }
            3 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_drivethru_single_selection)
            }
            2 -> {
                binding.imgSingleSelection?.setImageResource(R.drawable.ic_carhop_single_selected)
            }
        }

        // Only modes 2 and 5 show the detail group and expand the sheet; every other mode shows
        // just the store under the outlet title.
        if (orderMode != 2 && orderMode != 5) {
            binding.txtChooseTitle?.text = getString(R.string.selected_pizza_hut_outlet)
            binding.detailGroup?.visibility = View.GONE
        } else {
            binding.detailGroup?.visibility = View.VISIBLE
            var label = ""
            // Inside this block this is the non-null mode value, which the mode-5 test further
            // down relies on.
            orderMode?.run {
                val manager = PrefManager.getInstance()!!
                manager.run {
                    val addressTypes: List<AddressTypeConfig?>? = getAddressTypeConfigs()
                    // Walks the subtypes of every address type that is not DELIVERY (compared
                    // case-insensitively) and keeps the localized name of the first subtype whose
                    // type matches the mode. For example, mode 5 with subtypes carhop then dinein
                    // gives the dinein name. Once label is non-empty, later matches are skipped,
                    // but a match with an empty name lets the search go on.
                    addressTypes?.forEach { addressTypeConfig ->
                        if (!addressTypeConfig!!.type.equals("DELIVERY", true)) {
                            addressTypeConfig.subType?.let {
                                if (!it.isNullOrEmpty()) {
                                    it.forEach { addressSubType ->
                                        if (TextUtils.isEmpty(label)) {
                                            when (orderMode) {
                                                2 -> {
                                                    if (addressSubType!!.type.equals(
                                                            "carhop",
                                                            true
                                                        )
                                                    ) {
                                                        label = addressSubType.localizedName
                                                    }
                                                }
                                                5 -> {
                                                    if (addressSubType!!.type.equals(
                                                            "dinein",
                                                            true
                                                        )
                                                    ) {
                                                        label = addressSubType.localizedName
                                                    }
                                                }
                                                3 -> {
                                                    if (addressSubType!!.type.equals(
                                                            "drivethru",
                                                            true
                                                        )
                                                    ) {
                                                        label = addressSubType.localizedName
                                                    }
                                                }
                                                1 -> {
                                                    if (addressSubType!!.type.equals(
                                                            "store",
                                                            true
                                                        )
                                                    ) {
                                                        label = addressSubType.localizedName
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // When no subtype matched, label stays empty and an empty string is put into the
                // template.
                val singleOrderText = String.format(
                    LocaleProvider.getComponent(App.getAppContext()).getString(R.string.s_single_order_available),
                    label
                )
                binding.title.text = singleOrderText

                // Mode 5 takes at most three characters, using the numeric input type and the
                // dine-in hint and message.
                if (this == 5) {
                    binding.edtDetail?.filters = arrayOf<InputFilter>(
                        InputFilter.LengthFilter(3)
                    )
                    binding.edtDetail?.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.edtDetail?.hint = manager.getDineInHint()
                    binding.txtHint?.text = manager.getDineInMessage()
                    binding.txtCharLimit?.text = LocaleProvider.getComponent(App.getAppContext()).getString(R.string.s_dine_in_max)

                    binding.txtChooseTitle?.text = getString(R.string.dine_at)
                    binding.deliveryInstruction?.run {
                        val value = getString(R.string.dinein_detail_optional)
                        val dialogContext = requireContext()
                        val spannable = SpannableString(value)
                        // Splits the text at its first "(": the part before it gets the medium
                        // font at the sp_16 size, and the part from "(" to the end gets the
                        // message font at the sp_14 size. For example, a ten-character text with
                        // "(" at index 4 is styled as ranges 0..4 and 4..10.
                        try {

                            val regularFont = ResourcesCompat.getFont(
                                App.getAppContext(),
                                com.solmeno.R.font.rubik_medium
                            )
                            val messageFont = ResourcesCompat.getFont(
                                App.getAppContext(),
                                com.pelrolia.sdk.R.font.prequeldem_regular
                            )

                            val regularSize =
                                dialogContext.resources.getDimensionPixelSize(com.solmeno.R.dimen.sp_16)
                            val messageSize =
                                dialogContext.resources.getDimensionPixelSize(com.solmeno.R.dimen.sp_14)

                            // Without any "(" the index is -1, so the first setSpan throws; the
                            // empty catch swallows it and the text is shown with no styling.
                            val index: Int = value.indexOf("(")

                            val regularSpan =
                                CustomTypefaceSpan(regularFont)
                            val messageSpan =
                                CustomTypefaceSpan(messageFont)

                            spannable.setSpan(
                                regularSpan,
                                0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannable.setSpan(
                                AbsoluteSizeSpan(regularSize),
                                0, index, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannable.setSpan(
                                messageSpan,
                                index, value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            spannable.setSpan(
                                AbsoluteSizeSpan(messageSize),
                                index, value.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        } catch (e: Exception) {
                        }
                        // Set outside the try, so the field gets its text whether or not the
                        // styling succeeded.
                        text = spannable
                    }

                } else {
                    // Mode 2 limits the typed characters to the given set and sets the length cap
                    // to 20 when the language code is exactly "En", otherwise 10; equals here is
                    // case-sensitive, so "en" gets 10.
                    binding.edtDetail!!.let {
                        val languageCode = PrefManager.getLanguageCode()
                        CountryPrefManager.getInstance()
                        // Characters that may not be typed into the instructions field
                        TextFieldHelper.restrictSpecialCharacters(
                            it,
                            "\u00a3\u20a9\u00a4\u2661\u300a\u300b\u00a1\u00bf\u00a6\u00ac\u00a7\u20b9\u2022\u221a\u03c0\u00f7\u00d7\u00b6\u2206\u20ac\u00a5\u00a2\u00b0\u00a9\u00ae\u2122\u2713[`~!@#_\$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014+-|{}\u3010\u3011[]\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]\"",
                            if (languageCode.equals("En")) 20 else 10
                        )
                    }
                    binding.edtDetail?.let {
                        val languageCode = PrefManager.getLanguageCode()
                        CountryPrefManager.getInstance()
                        // Assigning filters replaces the field's whole filter array with this
                        // single length filter of 20 or 10.
                        it.filters = arrayOf<InputFilter>(
                            InputFilter.LengthFilter(
                                if (languageCode.equals("En")) 20 else 10
                            )
                        )
                    }

                    binding.deliveryInstruction?.text = getString(R.string.delivery_instructions)
                    binding.txtChooseTitle?.text = getString(R.string.park_your_car_in_the_parking_area_of)
                    binding.edtDetail?.hint = manager.getCarhopHint()
                    binding.txtHint?.text = manager.getCarhopMessage()
                }

                // Applies the shared input setup after the mode-specific settings; the !! throws
                // if the edit field is null.
                TextFieldHelper.configureInput(binding.edtDetail!!)
            }

            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        // Sets the button's final state for any mode; for example, mode 5 ends enabled and mode 2
        // with an empty field ends disabled.
        updateConfirmButton()
        // The focus listener is given this dialog, so focus changes on the detail field are
        // handled by code that can reach the dialog.
        binding.edtDetail?.onFocusChangeListener = InputFocusListener(this)
    }

    /**
     * Only mode 2 needs text: a field holding "A" has length 1 and enables proceed, and an empty
     * field disables it. Every other mode, including null, always enables the button.
     */
    fun updateConfirmButton() {
        binding.btnProceed?.isEnabled =
            if(orderMode == 2){
                (orderMode == 2 && binding.edtDetail?.text.toString().length > 0)
            }else{
                true
            }
    }

    override fun onClick(v: View?) {
        // Hands over the raw text, which may be empty in every mode except 2; with no listener set
        // nothing receives it, but the dialog still closes.
        listener?.onDetailEntered(binding.edtDetail.text.toString())
        dialog?.dismiss()
    }
}
