/*
 * Shows a checkout bottom sheet for non-delivery orders that tells the customer the store's prep
 * time, can offer future-order time slots and, when the customer is far enough from the store,
 * shows both on a small map with gestures turned off. onCreate reads the prep time, store, order
 * type and future-order flag from the arguments. onViewCreated then fills the prep-time text,
 * attaches the map, observes the checkout view model's availability and slot LiveData, and
 * requests the device location. setButtonEnabled, showSlots, updateViewVisibility and
 * updateMapRoute share the binding, slotResponses, store and map fields, so a route is drawn only
 * once slots, map, user location and store location are all present. Clicks dismiss the sheet and
 * report through the listener, while trackEvent logs analytics built from the current state.
 */
package com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.sydevan.gms.location.LocationUtils
import com.sydevan.gms.map.AmericanaMap
import com.sydevan.gms.map.LatLng
import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.maps.android.SphericalUtil
import com.kfc.bahrain.R
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse
import com.torlevex.api.model.config.TrackConfig
import com.torlevex.api.model.orderpreptime.OrderPrepTime

import app.common.core.shared.support.util.AppContainer
import app.core.common.shared.support.util.AssetJsonReader
import app.core.common.shared.support.util.BackKeyFilter
import app.core.common.shared.support.util.CheckoutRepository
import app.core.common.shared.support.util.CheckoutViewModel
import app.core.common.shared.support.util.CheckoutViewModelFactory
import app.common.core.shared.support.util.DateFormatter
import app.common.core.shared.support.util.DateTimeHelper
import app.shared.core.common.support.util.DirectionUtils
import app.core.common.shared.support.util.FutureOrderRepository
import app.core.common.shared.support.util.FutureOrderViewModel
import app.core.common.shared.support.util.FutureOrderViewModelFactory
import app.common.core.shared.support.util.LocaleProvider
import app.core.common.shared.support.util.LocationResultListener
import app.core.common.shared.support.util.LottieFileUtils
import app.core.common.shared.support.util.MapReadyCallback
import app.core.common.shared.support.util.MapReadyListener
import app.core.common.shared.support.util.MarkerManager
import app.core.common.shared.support.util.NoOpMarkerClickListener
import app.core.common.shared.support.util.NonDeliveryFutureOrderBinding
import app.core.common.shared.support.util.OrderPrepTimeReader
import app.core.common.shared.support.util.PrimaryLottieFailureListener
import app.core.common.shared.support.util.RetryRunnable
import app.core.common.shared.support.util.SecondaryLottieFailureListener
import app.core.common.shared.support.util.SlotAdapter
import app.core.common.shared.support.util.StoreReader
import app.common.core.shared.support.util.StringUtils

/**
 * Takes an optional listener. The click handlers cast it to CheckOutFragment.FutureOrderCallback,
 * so a listener of any other type throws ClassCastException on those clicks. With a null listener,
 * the clicks only dismiss the sheet.
 */
class BottomSheetNonDeliveryCheckoutJourney(
    private var listener: BottomSheetListener? = null
): BottomSheetDialogFragment(), View.OnClickListener, SlotAdapter.Listener, MapReadyListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing while no view exists.
     */
    private var binding: NonDeliveryFutureOrderBinding? = null
    private lateinit var checkoutViewModel: CheckoutViewModel
    /**
     * Rebuilt on every showSlots call and cleared in both onDestroyView and onDestroy.
     */
    private var slotAdapter: SlotAdapter? = null
    /**
     * Its markers list is emptied before each redraw and when the view is destroyed, and its size
     * decides whether updateMapRoute zooms.
     */
    private val markerManager = MarkerManager()
    /**
     * Set in onMapReady; updateMapRoute draws nothing while it is null.
     */
    private var map: AmericanaMap? = null
    /**
     * Filled only from a non-empty slotLiveData emission. showSlots lists it, and updateMapRoute
     * draws nothing while it is null or empty.
     */
    var slotResponses: List<SlotResponse>? = null
    /**
     * The picked slot, set by onSlotSelected and cleared by clearSelectedDateTime. When it is null
     * or empty, the proceed click takes the onProceed path.
     */
    var selectedDateTime: String? = null
    /**
     * Must be non-null for updateMapRoute to measure distance or draw; this class only reads it
     * and clears it in onDestroy.
     */
    var userLatLng: LatLng? = null
    private var isShowFutureOrder: Boolean = false
    /**
     * Straight-line user-to-store distance from the last updateMapRoute pass that got that far; it
     * picks the zoom level.
     */
    private var distanceMeters = 0f
    private var orderPrepTime: OrderPrepTime? = null
    /**
     * Recomputed in onViewCreated from the prep time. This default is what trackEvent reports when
     * no prep data was applied.
     */
    private var serviceType = "SUPERFASTSERVICE"
    /**
     * Empty until the prep time is known, then "No" or "Yes"; sent as is_range.
     */
    private var isRangeOrder = ""
    /**
     * Prep minutes as text, or a "min-max" range when extra prep time is configured; sent as
     * delivery_time.
     */
    private var deliveryTime = ""
    private var orderType: String? = null
    private var store: Store? = null
    /**
     * Created on the first zoom pass and reused. onDestroy removes the pending runnable and drops
     * both fields.
     */
    private var handler: Handler? = null
    private var retryRunnable: RetryRunnable? = null

    interface BottomSheetListener

    override fun getTheme(): Int {
        return R.style.CustomDialog
    }

    /**
     * Builds the checkout view model through its factory and reads the arguments. onViewCreated
     * relies on orderPrepTime, store and isShowFutureOrder having been set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CustomDialog)
        val factory = CheckoutViewModelFactory(CheckoutRepository(AppContainer.get()))
        checkoutViewModel = ViewModelProvider(this, factory)[CheckoutViewModel::class.java]
        ViewModelProvider(
            this,
            FutureOrderViewModelFactory(FutureOrderRepository(AppContainer.get()))
        )[FutureOrderViewModel::class.java]

        // From Android 13 on, parsing goes through the reader helpers; older releases read the
        // parcelables directly under ORDER_PREP_TIME_DATA and STORE. With no arguments, both
        // fields stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            orderPrepTime = arguments?.let {
                OrderPrepTimeReader.read(it)
            }
            store = arguments?.let {
                StoreReader.read(it)
            }
        } else {
            orderPrepTime = arguments?.getParcelable("ORDER_PREP_TIME_DATA")
            store = arguments?.getParcelable("STORE")
        }

        orderType = arguments?.getString("ORDER_TYPE")
        // Defaults to false when there are no arguments or the key is absent.
        isShowFutureOrder = arguments?.getBoolean("IS_SHOW_FUTURE_ORDER",false)?:false
    }

    /**
     * The sheet starts expanded and outside taps do not dismiss it. Key events go to
     * BackKeyFilter, and the soft keyboard resizes the window instead of covering it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(), R.style.CustomDialog
        ).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyFilter(0))
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Keeps the binding in the field so later callbacks can reach the views.
        return NonDeliveryFutureOrderBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    /**
     * Removes any pending retry runnable before dropping the handler, so no delayed callback is
     * left queued for a destroyed fragment. It then clears the remaining references, including the
     * listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        map?.googleMap?.clear()
        handler?.let { currentHandler ->
            retryRunnable?.let { currentHandler.removeCallbacks(it) }
        }
        handler = null
        retryRunnable = null
        map = null
        slotAdapter = null
        userLatLng = null
        store = null
        listener = null
    }

    /**
     * Drops view-bound state. The map's markers and drawings are cleared only if the map had
     * become ready.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        slotAdapter = null
        map?.let {
            markerManager.markers.clear()
            it.googleMap?.clear()
        }
    }

    /**
     * Re-expands the sheet each time it starts and makes it non-hideable, so it cannot be dragged
     * away. The container is found by the Material bottom-sheet id.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet =
            dialog?.findViewById<FrameLayout>(com.solmeno.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map fragment is committed into frameMap at once, even after state was saved.
        // MapReadyCallback wraps this class as the MapReadyListener passed to getMapAsync.
        binding?.map?.let {
            val mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(it.frameMap.id, mapFragment, null).commitNowAllowingStateLoss()
            mapFragment.getMapAsync(MapReadyCallback(this))
        }

        // The prep text config comes from preferences. When it is null, none of the prep texts,
        // images, service type or the view analytics event below are set.
        val checkoutPrepText = checkoutViewModel.repository.localDataSource.prefManager.getCheckoutPrepText()
        // The future-order button starts disabled until the checkout or slot LiveData enables it.
        setButtonEnabled(false)
        checkoutPrepText?.let {
            binding?.let { b ->
                Glide.with(b.superFast.clockImage)
                    .load(it.timeImageUrl)
                    .placeholder(R.drawable.ic_superfast_clock)
                    .into(b.superFast.clockImage)
                Glide.with(b.superFastAdv.clockImage)
                    .load(it.timeImageUrl)
                    .placeholder(R.drawable.ic_superfast_clock)
                    .into(b.superFastAdv.clockImage)
            }
            // The Lottie URL only gates this branch. The animation JSON comes from an asset file
            // whose name is resolved from preferences, and an empty file keeps the static clock
            // images.
            if (!StringUtils.isEmpty(it.timeLottieImageUrl)) {
                val lottieFileName =
                    LottieFileUtils.resolveFileName(PrefManager.getInstance().getTimeLottieCheckoutJourney())
                val lottieJson = AssetJsonReader.read(lottieFileName, App.getAppContext())
                if (!StringUtils.isEmpty(lottieJson)) {
                    binding?.superFast?.lottieView?.visibility = View.VISIBLE
                    binding?.superFast?.clockImage?.visibility = View.GONE
                    binding?.superFastAdv?.lottieView?.visibility = View.VISIBLE
                    binding?.superFastAdv?.clockImage?.visibility = View.GONE
                    binding?.superFast?.lottieView?.setFailureListener(PrimaryLottieFailureListener(this, it))
                    binding?.superFastAdv?.lottieView?.setFailureListener(SecondaryLottieFailureListener(this, it))
                    // The second argument is Lottie's cache key, here the resolved tick-mark name.
                    binding?.superFast?.lottieView?.setAnimationFromJson(
                        lottieJson,
                        LottieFileUtils.resolveFileName(PrefManager.getInstance().getTickMarkLottieName())
                    )
                    binding?.superFastAdv?.lottieView?.setAnimationFromJson(
                        lottieJson,
                        LottieFileUtils.resolveFileName(PrefManager.getInstance().getTickMarkLottieName())
                    )
                }
            }
            // Example: defaultPrepTime 20 with prepTime 15 gives SUPERFASTSERVICE, and prepTime 25
            // gives FASTSERIVCE. A missing prepTime counts as 0.
            val defaultPrepTime = it.defaultPrepTime ?: 0
            orderPrepTime?.let { order ->
                serviceType = if ((order.prepTime ?: 0) <= defaultPrepTime) {
                    "SUPERFASTSERVICE"
                } else {
                    "FASTSERIVCE"
                }

                // Both branches fill the same views and differ only in using the before- or
                // after-prep-time text block. A missing block leaves the views unchanged.
                if (serviceType == "SUPERFASTSERVICE") {
                    it.beforePrepTime?.let { times ->
                        binding?.tvMessage?.text = it.commonText
                        binding?.superFast?.header?.text = times.heading
                        binding?.superFastAdv?.header?.text = times.heading
                        binding?.superFast?.time?.text = DateFormatter.formatPrepTime(context, times.text, order)
                        binding?.superFastAdv?.time?.text = DateFormatter.formatPrepTime(context, times.text, order)
                    }
                } else {
                    it.afterPrepTime?.let { times ->
                        binding?.tvMessage?.text = it.commonText
                        binding?.superFast?.header?.text = times.heading
                        binding?.superFastAdv?.header?.text = times.heading
                        binding?.superFast?.time?.text = DateFormatter.formatPrepTime(context, times.text, order)
                        binding?.superFastAdv?.time?.text = DateFormatter.formatPrepTime(context, times.text, order)
                    }
                }

                // Example: prepTime 20 with additional prep time 10 gives "20-30" and "Yes"; with
                // no extra time it stays "20" and "No". A null prepTime in the plain case renders
                // as the text "null".
                deliveryTime = "${orderPrepTime?.prepTime}"
                isRangeOrder = "No"
                val additionalTime = PrefManager.getInstance().getAdditionalPrepTime()
                if (additionalTime > 0) {
                    isRangeOrder = "Yes"
                    val maxPrepTime = (orderPrepTime?.prepTime ?: 0) + additionalTime
                    deliveryTime = "${orderPrepTime!!.prepTime}-$maxPrepTime"
                }
                // Logged after the texts are set, so the event's message carries the shown prep
                // time.
                trackEvent("View", "ViewedCheckoutPopUp")
            }
        }

        // Availability enables the button only in future-order mode, and then only if the store is
        // online or unknown. Unavailability always disables it.
        checkoutViewModel.checkoutStateLiveData.observe(this) { isAvailable ->
            if (isAvailable == true) {
                if (isShowFutureOrder) {
                    setButtonEnabled(store?.isOnline ?: true)
                }
            } else {
                setButtonEnabled(false)
            }
        }

        // Storing the slots before enabling the button matters, because enabling runs
        // updateMapRoute(false), which needs slotResponses in place. A null or empty list disables
        // the button.
        checkoutViewModel.slotLiveData.observe(this) { slots ->
            if (!slots.isNullOrEmpty()) {
                this.slotResponses = slots
                showSlots()
                setButtonEnabled(store?.isOnline ?: true)
            } else {
                setButtonEnabled(false)
            }
        }

        // In future-order mode, slots are fetched and showSlots finishes the view when they
        // arrive; otherwise the loading shimmer is cleared right away.
        if (isShowFutureOrder) {
            checkoutViewModel.fetchFutureOrderSlots()
        } else {
            updateViewVisibility()
        }

        // Location is requested only while the activity is not finishing and the fragment is
        // attached. With GPS off, the map container is hidden and the shimmer cleared instead.
        activity?.let {
            if (!it.isFinishing && isAdded) {
                if (DirectionUtils.isGpsEnabled(activity)) {
                    LocationUtils.getInstance(it).requestLocation(LocationResultListener(this@BottomSheetNonDeliveryCheckoutJourney))
                } else {
                    binding?.frameMapViewContainer?.visibility = View.GONE
                    updateViewVisibility()
                }
            }
        }

        // All four buttons share onClick, which dispatches on the view id.
        binding?.ivCross?.setOnClickListener(this)
        binding?.tvFutureOrderProceed?.setOnClickListener(this)
        binding?.btnProceed?.setOnClickListener(this)
        binding?.btnPlaceFutureOrder?.setOnClickListener(this)
    }

    /**
     * Turns off every map gesture, adds 100 px of top padding, installs NoOpMarkerClickListener
     * and applies the grey style. It then tries a first route pass without showing slots.
     */
    override fun onMapReady(googleMap: AmericanaMap) {
        map = googleMap
        googleMap.googleMap?.uiSettings?.isScrollGesturesEnabled = false
        googleMap.googleMap?.uiSettings?.isZoomGesturesEnabled = false
        googleMap.googleMap?.uiSettings?.isTiltGesturesEnabled = false
        googleMap.googleMap?.uiSettings?.isRotateGesturesEnabled = false
        googleMap.googleMap?.setPadding(0, 100, 0, 0)
        googleMap.googleMap?.setOnMarkerClickListener(NoOpMarkerClickListener())
        context?.let {
            val mapStyleOptions = MapStyleOptions.loadRawResourceStyle(it, R.raw.map_style_gray_checkout_popup)
            googleMap.googleMap?.setMapStyle(mapStyleOptions)
        }
        updateMapRoute(false)
    }

    /**
     * SlotAdapter.Listener callback. The date label comes from the millis, and the time label
     * becomes ", <around> <time>", formatted from the given text with the yyyy-MM-dd HH:mm
     * pattern.
     */
    override fun onSlotSelected(timeMillis: Long, selectedDateTime: String) {
        this.selectedDateTime = selectedDateTime
        binding?.tvOrderDate?.text = DateFormatter.formatTime(timeMillis)
        binding?.tvOrderTime?.text = String.format(
            ", %s %s",
            LocaleProvider.instance.forContext(App.getAppContext()).getString(R.string.around),
            DateTimeHelper.format(selectedDateTime, "yyyy-MM-dd HH:mm")
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_future_order_proceed -> {
                // The sheet is dismissed before the callback runs. With no slot picked, the order
                // proceeds normally rather than as a future order.
                dismiss()
                if (StringUtils.isEmpty(selectedDateTime)) {
                    listener?.let {
                        (it as CheckOutFragment.FutureOrderCallback).onProceed()
                    }
                } else {
                    listener?.let {
                        (it as CheckOutFragment.FutureOrderCallback).onFutureOrderSelected(selectedDateTime)
                    }
                }
            }
            R.id.iv_cross -> {
                trackEvent("Click", "ClickedOnCross")
                dismiss()
                listener?.let {
                    // Besides dismissing, this clears the owning fragment's reference to this
                    // sheet and resets its shown flag.
                    val fragment = (it as CheckOutFragment.FutureOrderCallback).fragment
                    fragment.nonDeliveryBottomSheet = null
                    fragment.isNonDeliveryPopupShown = false
                }
            }
            R.id.btn_proceed -> {
                trackEvent("Click", "ClickedOnProceed")
                dismiss()
                listener?.let {
                    (it as CheckOutFragment.FutureOrderCallback).onProceed()
                }
            }
            // Does not dismiss. It runs the route pass with isShowSlot true, so the slot list
            // appears even when no route can be drawn, except when the pass stops at the slot
            // check below.
            R.id.btn_place_future_order -> {
                trackEvent("Click", "ClickedOnFuture")
                updateMapRoute(true)
            }
        }
    }

    /**
     * Draws the user and the store joined by a curved line. It does so only when GPS is on, the
     * map, user location and store location exist, the distance exceeds the configured range, and
     * slots have loaded. Each early exit shows slots only when isShowSlot is true, while a full
     * pass always calls showSlots. It is called from onMapReady, setButtonEnabled(true) and the
     * future-order button.
     */
    private fun updateMapRoute(isShowSlot: Boolean) {
        if (!DirectionUtils.isGpsEnabled(activity)) {
            if (isShowSlot) {
                showSlots()
            }
            return
        }

        if (map == null || userLatLng == null || store?.location == null) {
            if (isShowSlot) {
                showSlots()
            }
            return
        }

        if (userLatLng == null || store == null || store?.location == null) {
            if (isShowSlot) {
                showSlots()
            }
            return
        }

        // Null coordinates fall back to 0 before distanceTo computes the straight-line distance in
        // metres.
        val storeLocation = store?.location
        val start = userLatLng
        val destination = android.location.Location("")
        destination.latitude = (storeLocation?.latitude ?: 0).toDouble()
        destination.longitude = (storeLocation?.longitude ?: 0).toDouble()
        val origin = android.location.Location("")
        origin.latitude = (start?.latitude ?: 0).toDouble()
        origin.longitude = (start?.longitude ?: 0).toDouble()

        distanceMeters = origin.distanceTo(destination)
        // The threshold is distanceCheckout from the TRACK_CONFIG JSON in preferences. With no
        // config it is 0, so only a zero distance hides the map; with a range of 500, a distance
        // of 320 hides it.
        val trackConfigJson = checkoutViewModel.repository.localDataSource.prefManager.preferences
            .getString("TRACK_CONFIG", null)
        val checkPointRange = trackConfigJson?.let {
            Gson().fromJson(it, TrackConfig::class.java)
        }?.distanceCheckout ?: 0L

        // When the user is within range, the map is hidden and slots are shown only if requested.
        if (distanceMeters <= checkPointRange) {
            binding?.frameMapViewContainer?.visibility = View.GONE
            updateViewVisibility()
            if (isShowSlot){
                showSlots()
            }
            return
        }

        if (!DirectionUtils.isGpsEnabled(activity)) {
            return
        }

        // From here on, slots are required. Without them nothing is drawn and, unlike the earlier
        // exits, the slot list is not shown.
        if (slotResponses == null || slotResponses?.isEmpty() == true) {
            return
        }

        // Clears earlier markers and lines so repeated passes do not stack drawings.
        showSlots()
        map?.let {
            markerManager.markers.clear()
            it.googleMap?.clear()
        }

        // Marker titles are localised, with English fallbacks when the context is gone.
        val storeIcon = context?.let {
            LocaleProvider.instance.forContext(it).getString(R.string.s_store)
        } ?: "Store"

        map?.let {
            store?.location?.let { location ->
                val storeLatLng = com.google.android.gms.maps.model.LatLng(
                    location.latitude.toDouble(), location.longitude.toDouble())
                markerManager.addMarker(
                    it, LatLng(storeLatLng.latitude, storeLatLng.longitude), storeIcon, R.drawable.kfc_store_marker_icon
                )
            }
        }

        val userLocation = context?.let {
            LocaleProvider.instance.forContext(it).getString(R.string.s_you)
        } ?: "You"

        map?.let {
            val userGoogleLatLng = com.google.android.gms.maps.model.LatLng(
                userLatLng!!.latitude, userLatLng!!.longitude)
            markerManager.addMarker(
                it, LatLng(userGoogleLatLng.latitude, userGoogleLatLng.longitude), userLocation, R.drawable.user_marker_icon
            )
        }

        map?.let {
            val startGoogleLatLng = com.google.android.gms.maps.model.LatLng(
                userLatLng!!.latitude, userLatLng!!.longitude)
            val startPoint = LatLng(startGoogleLatLng.latitude, startGoogleLatLng.longitude)
            val endGoogleLatLng = com.google.android.gms.maps.model.LatLng(
                store?.location?.latitude!!.toDouble(), store?.location?.longitude!!.toDouble())
            val endPoint = LatLng(endGoogleLatLng.latitude, endGoogleLatLng.longitude)
            // 0.5 sets both the distance along the heading and the sideways offset to half the
            // straight-line distance.
            var curvature = 0.5

            val lineColor = resources.getColor(R.color.colorPrimary, null)

            val from = startPoint.toGoogle()
            val to = endPoint.toGoogle()
            // Example: endpoints 2,000 m apart put the control point 1,000 m along the heading
            // from the user, then 1,000 m to the left at heading minus 90 degrees.
            val distance = SphericalUtil.computeDistanceBetween(from, to)
            val heading = SphericalUtil.computeHeading(from, to)
            val halfDistance = distance * curvature
            // Control point: midpoint shifted sideways by half the distance
            val controlPoint = SphericalUtil.computeOffset(
                SphericalUtil.computeOffset(from, halfDistance, heading), halfDistance, heading - 90.0
            )

            // Quadratic Bezier curve sampled in 150 steps
            val curvedPath = PolylineOptions()
            // 0..150 is inclusive, so the path has 151 points. At t=0 it sits on the user and at
            // t=1 on the store; at t=0.5 the start, control and end weights are 0.25, 0.5 and
            // 0.25.
            for (step in 0..150) {
                val t = step.toDouble() / 150
                val inverse = 1 - t
                val inverseSquared = inverse * inverse
                val middleWeight = 2 * inverse * t
                val tSquared = t * t
                val latitude = to.latitude * tSquared + (controlPoint.latitude * middleWeight + from.latitude * inverseSquared)
                val longitude = tSquared * to.longitude + (middleWeight * controlPoint.longitude + inverseSquared * from.longitude)
                curvedPath.add(com.google.android.gms.maps.model.LatLng(latitude, longitude))
            }

            // A 5 px line in the primary colour, with geodesic segments and rounded joints.
            val lineOptions = curvedPath.width(5f).color(lineColor).geodesic(true).jointType(JointType.ROUND)
            it.googleMap?.addPolyline(lineOptions)
        }

        // Zooming happens only while the fragment is attached, the activity is absent or not
        // finishing, and at least one marker exists.
        if (isAdded) {
            val currentActivity = activity
            if ((currentActivity == null || !currentActivity.isFinishing) && markerManager.markers.size != 0) {
                // The handler and RetryRunnable are created once and reused. Each pass posts the
                // runnable again with a one-second delay.
                if (handler == null) {
                    handler = Handler(Looper.getMainLooper())
                    retryRunnable = RetryRunnable(this@BottomSheetNonDeliveryCheckoutJourney)
                }

                handler?.let { currentHandler ->
                    retryRunnable?.let { currentHandler.postDelayed(it, (1000).toLong()) }
                }

                // Example: 3,500 m is 3.5 km, which falls in 2..4 and gives zoom 12. Ranges are
                // closed and checked in order, so exactly 2 km matches 1..2 first and gets 13, and
                // anything above 500 km gets 3.
                val distance_km = if(distanceMeters == 0f) 0f else (distanceMeters / 1000)
                val defaultZoom = if (distance_km < 1) 15f
                else if (distance_km in 1f..2f) 13f
                else if (distance_km in 2f..4f) 12f
                else if (distance_km in 4f..9f) 11f
                else if (distance_km in 9f..15f) 10f
                else if (distance_km in 15f..20f) 9.8f
                else if (distance_km in 20f..25f) 9.5f
                else if (distance_km in 25f..30f) 9f
                else if (distance_km in 30f..40f) 8.5f
                else if (distance_km in 40f..50f) 8.3f
                else if (distance_km in 50f..70f) 8f
                else if (distance_km in 70f..90f) 7.5f
                else if (distance_km in 90f..100f) 7.2f
                else if (distance_km in 100f..200f) 6.6f
                else if (distance_km in 200f..300f) 6f
                else if (distance_km in 200f..400f) 5.5f
                else if (distance_km in 400f..500f) 5.2f
                else 3f

                map?.let {
                    // Rechecks attachment. Here a missing activity stops the zoom, because
                    // isFinishing must be false.
                    if (isAdded && activity?.isFinishing == false) {
                        if (markerManager.markers.size == 1) {
                            markerManager.zoomToFit(it, defaultZoom)
                        } else {
                            markerManager.zoomToFit(it, defaultZoom)
                        }
                    }
                }
            }
        }

        // Reached after drawing, or when the fragment is detached, and makes the map container
        // visible.
        binding?.frameMapViewContainer?.visibility = View.VISIBLE
    }

    /**
     * Snapshots the service type, range flag, delivery time, store id (0 without a store), order
     * type and shown prep-time text into one analytics bundle. Values not yet computed go out as
     * their defaults, and with no binding the message becomes the text "null".
     */
    private fun trackEvent(action: String, category: String) {
        val serviceType: String = serviceType
        val isRange: String = isRangeOrder
        val deliveryTime: String = deliveryTime
        val storeId: Int = store?.storeId ?: 0
        val orderType: String? = orderType
        val message = binding?.superFast?.time?.text?.trim().toString()
        val mBundle = Bundle()
        mBundle.putString("event_action", action)
        mBundle.putString("service_type", serviceType)
        mBundle.putString("event_category", category)
        mBundle.putString("is_range", isRange)
        mBundle.putString("delivery_time", deliveryTime)
        mBundle.putInt("store_id", storeId)
        mBundle.putString("order_type", orderType)
        mBundle.putString("page_type", "NonDeliveryCheckoutPopUp")
        mBundle.putString("message", message)
        App.analytics.logEvent(mBundle, "checkout_non_delivery_popup")
    }

    /**
     * Switches the sheet into slot-selection mode and builds a fresh horizontal SlotAdapter on
     * each call. When slotResponses is null, the list is left untouched.
     */
    private fun showSlots() {
        binding?.run {
            tvMessage.text =
                LocaleProvider.instance.forContext(App.getAppContext())
                    .getString(R.string.s_select_slots)
            shimmerLayout.visibility = View.GONE
            clConfirmContainer.visibility = View.VISIBLE
            // updateViewVisibility runs after this and shows the button again in future-order
            // mode, so its setting is the one that sticks.
            btnPlaceFutureOrder.visibility = View.GONE
            frameSuperFastContainerAdv.visibility = View.VISIBLE
            frameSuperFastContainerCurrentOrder.visibility = View.GONE

            val slots = slotResponses
            if (slots != null) {
                rvFutureOrderSlot.visibility = View.VISIBLE
                slotAdapter = SlotAdapter(this@BottomSheetNonDeliveryCheckoutJourney)
                rvFutureOrderSlot.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                rvFutureOrderSlot.adapter = slotAdapter
                if (slots.isNotEmpty()) {
                    // Here a missing store counts as offline, whereas the other online checks in
                    // this class treat it as online.
                    slotAdapter?.setSlots(slots, store?.isOnline ?: false)
                }
            }
            updateViewVisibility()
        }
    }

    /**
     * Ends the loading state. The proceed button shows unless the store is known to be offline.
     */
    private fun updateViewVisibility() {
        binding?.run {
            shimmerFrameLayout.stopShimmer()
            frameShimmer.visibility = View.GONE
            btnPlaceFutureOrder.visibility = if (isShowFutureOrder) View.VISIBLE else View.GONE
            btnProceed.visibility = if (store?.isOnline ?: true) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only the future-order button's enabled flag changes; the frame and label get red or grey
     * styling with matching text. Enabling also triggers updateMapRoute(false), so every enable is
     * another chance to draw the route.
     */
    private fun setButtonEnabled(isEnable: Boolean) {
        binding?.btnPlaceFutureOrder?.isEnabled = isEnable
        if (isEnable){
            binding?.frameFutureOrder?.setBackgroundResource(R.drawable.d_future_order_button_enable_bg)
            binding?.tvFutureOrder?.let { textView ->
                textView.context?.let { context ->
                    textView.setTextColor(ContextCompat.getColor(LocaleProvider.instance.forContext(context).context,
                        com.solmeno.R.color.red))
                    textView.text = LocaleProvider.instance.forContext(context).getString(R.string.s_place_future_order)
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_future_order_clock_checkout_journey), null, null, null)
                    textView.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(LocaleProvider.instance.forContext(App.getAppContext()).context,
                        com.solmeno.R.color.red))
                }
            }
            updateMapRoute(false)
        }else{
            binding?.frameFutureOrder?.setBackgroundResource(R.drawable.d_future_order_button_disable_bg)
            binding?.tvFutureOrder?.let { textView ->
                textView.context?.let { context ->
                    textView.setTextColor(ContextCompat.getColor(LocaleProvider.instance.forContext(context).context,
                        R.color.c_A9BDD0))
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_future_order_clock_checkout_journey_grey), null, null, null)
                    textView.text = LocaleProvider.instance.forContext(context).getString(R.string.s_future_order_not_available)
                    textView.compoundDrawableTintList = ColorStateList.valueOf(ContextCompat.getColor(LocaleProvider.instance.forContext(App.getAppContext()).context,
                        R.color.c_A9BDD0))
                }
            }
        }
    }

    /**
     * Resets to the ASAP state. With selectedDateTime null, the proceed click calls onProceed, and
     * the labels show the ASAP text with no time.
     */
    override fun clearSelectedDateTime() {
        selectedDateTime = null
        binding?.let {
            it.tvOrderDate.text = LocaleProvider.instance.forContext(it.tvOrderDate.context)
                .getString(R.string.s_asap_single)
            it.tvOrderTime.text = ""
        }
    }
}
