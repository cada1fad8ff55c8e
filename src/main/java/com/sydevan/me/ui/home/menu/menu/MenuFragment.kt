/*
 * Runs the menu screen: a tab strip synced to a ViewPager2 of per-category list pages, a vertical
 * product list, a bottom cart bar and a progressive-coupon banner inside it. onViewCreated wires
 * the activity-scoped MenuViewModel and pushes its cart count, total and savings into the cart
 * bar. When the progressive-coupon gate passes, it also creates ProductViewModel and
 * ProgressiveCouponViewModel and observes coupons and cart rows. loadCategories then builds tabs
 * and pages through setupTabs, either from the local menu DAO or after categoriesLiveData
 * delivers. Adapter callbacks go to the view model or to the MenuHost that the attaching activity
 * must implement. The banner, applyCoupon and reloadProducts share state through couponResponse,
 * cartItems, couponCode, discount, appliedCoupon and isCouponApplied.
 */
package com.sydevan.me.ui.home.menu.menu

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.Chronometer
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.sydevan.me.App
import com.sydevan.me.data.db.entity.ImageEtag
import com.sydevan.me.data.model.QuantityChange
import com.torlevex.api.model.progressivecoupon.ProgressiveCoupon
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.custonviews.AddToCartView
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel
import com.sydevan.me.util.AppConstants
import com.sydevan.me.util.DialogUtils
import com.sydevan.me.util.treasure_data.TreasureDataManager
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.kfc.bahrain.R
import com.torlevex.api.db.entity.cart.CartTable
import com.torlevex.api.db.entity.menu.Customization
import com.torlevex.api.db.entity.menu.CustomizationTable
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.db.entity.menu.ProductUiDto
import com.torlevex.api.model.SavedAddress
import com.torlevex.api.model.config.deliveryPromiseSettings.DeliveryPromiseSettings
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.model.promotions.Deal

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

import app.common.core.shared.support.util.AnalyticsEvents
import app.common.core.shared.support.util.AppContainer
import app.lib.core.common.support.util.BaseFragment
import app.lib.core.common.support.util.BaseHost
import common.CartItemsObserver
import common.CartUtils
import common.CartViewBinding
import common.CategoryLoadCheck
import common.CategoryTabStrategy
import app.common.core.shared.support.util.ColorCompat
import common.CouponResponseObserver
import common.CurrencyUtils
import common.DeliveryPromiseUtils
import common.DeliveryTagBinding
import common.FeatureProductListener
import app.common.core.shared.support.util.EventDispatcher
import app.common.core.shared.support.util.FragmentEventObserver
import common.FragmentMenuBinding
import common.KnowMoreClickListener
import app.common.core.shared.support.util.LocaleProvider
import common.LocaleTextHelper
import common.MenuClickListener
import app.common.core.shared.support.util.MenuCoordinator
import common.MenuItemEvent
import common.MenuListCopyReloadObserver
import common.MenuListReloadObserver
import common.MenuPagerAdapter
import common.MenuScrollListener
import app.common.core.shared.support.util.MenuViewModel
import common.MenuViewModelFactory
import common.NativeCtCheck
import common.ProductImageAction
import common.ProductImageConsumer
import common.ProductLoadObserver
import common.ProductViewModel
import common.ProgressiveCouponRepository
import common.ProgressiveCouponViewModelFactory
import common.ProgressiveMenuBinding
import common.RootTouchListener
import common.RxErrorHandler
import io.reactivex.schedulers.Schedulers as RxSchedulers
import app.common.core.shared.support.util.StringUtils
import common.ToolbarMenuBinding
import androidx.viewbinding.ViewBindings as ViewFinder
import common.ViewModelFactories

/**
 * MenuAdapter reports product-row actions here through MenuAdapterListener, and onCreateView
 * registers the fragment as the TabLayout's selection listener, so both the product list and the
 * tab strip call back into this class.
 */
class MenuFragment : BaseFragment(), MenuAdapter.MenuAdapterListener, TabLayout.OnTabSelectedListener {
    /**
     * Comes from the "category_id" argument in onCreate; the value 0 makes setupTabs select the
     * first category.
     */
    @JvmField var categoryId: Int = 0
    /**
     * Activity-scoped and assigned in onViewCreated; most methods dereference it with !!, so they
     * must run only after the view has been created.
     */
    @JvmField var menuViewModel: MenuViewModel? = null
    /**
     * Read from "product_id" and passed as "productId" only to the page built for the preselected
     * category.
     */
    @JvmField var productId: Int = 0
    @JvmField var highlightProduct: Boolean = false
    @JvmField var menuAdapter: MenuAdapter? = null
    @JvmField var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the options dialog while it is open; onDismissed resets it to null so the next
     * onShowOptions may open a new one instead of stacking a second.
     */
    @JvmField var itemDialog: BottomSheetDialog? = null
    @JvmField var isLoaded: Boolean = false
    /**
     * Assigned in onAttach from the attaching context, which must implement MenuHost.
     */
    @JvmField var host: MenuHost? = null
    /**
     * Filled from getContext() in onCreateView; the field name matches Fragment's context
     * property.
     */
    @JvmField var context: Context? = null
    /**
     * Loaded from the menu DAO in loadCategories and indexed by tab position in onTabSelected, so
     * its order must match the order of tabs and pages.
     */
    @JvmField var categories: MutableList<CategoryModel>? = null
    @JvmField var pagerAdapter: MenuPagerAdapter? = null
    /**
     * Forces setupTabs to rebuild pages even when the pager already has an adapter; setupTabs
     * clears it as soon as it starts building.
     */
    @JvmField var needsTabRebuild: Boolean = false
    @JvmField var openSearchOnStart: Boolean = false

    /**
     * Created only when the coupon gate in onViewCreated passes, so it stays null on screens
     * without progressive coupons; updateProgressiveBanner checks it for null before doing
     * anything.
     */
    @JvmField var progressiveCouponViewModel: ProgressiveCouponViewModel? = null
    /**
     * Assembled by hand in onCreateView and set to null in onDestroyView; any !! access after the
     * view is destroyed throws.
     */
    @JvmField var binding: FragmentMenuBinding? = null

    /**
     * Created under the same coupon gate as progressiveCouponViewModel, and reloadProducts needs
     * it to be non-null.
     */
    @JvmField var productViewModel: ProductViewModel? = null
    /**
     * Subtracted from the cart total in updatePriceLabels; the value 0 means the struck-through
     * original price is hidden.
     */
    @JvmField var discount = 0f
    /**
     * Cart rows used for the coupon's cart value; reloadProducts skips the reload when this is
     * null and the fragment is not resumed.
     */
    @JvmField var cartItems: MutableList<CartTable>? = null
    /**
     * Read from the coupon repository in onViewCreated, then replaced in applyCoupon by the parent
     * promo's code, or by an empty string when there is no parent promo.
     */
    @JvmField var couponCode = ""
    @JvmField var couponResponse: ProgressiveCouponResponse? = null
    /**
     * Index of the preselected category, chosen in setupTabs and used to select the tab and the
     * pager page.
     */
    @JvmField var selectedTabPosition = 0
    @JvmField var isCouponShown = false
    /**
     * The tier the banner currently targets; the terms link opens its details and logs its code.
     */
    @JvmField var appliedCoupon: ProgressiveCoupon? = null
    /**
     * Starts true; while it is true, applyCoupon refuses to change an existing selection, and the
     * banner title uses the "save up to" wording.
     */
    @JvmField var isCouponApplied = true
    /**
     * Starts true, is set again in onResume, and is cleared in onStop and when the cart is opened;
     * reloadProducts reads it.
     */
    @JvmField var isResumed = true

    /**
     * Logs "Sub-Menu Viewed" with the category's name and moves the pager to the same index; the
     * size check skips tabs that have no category at their position.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val selectedPosition = tab.position
        if (categories != null && categories!!.size > selectedPosition) {
            val name = categories!![selectedPosition].name
            val map = HashMap<String, Any?>()
            map["SubMenuName"] = name
            App.analytics.logEvent("Sub-Menu Viewed", map)
            categories!![selectedPosition].name
            binding!!.vpMenu.currentItem = selectedPosition
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    /**
     * Tells the page being left that it is hidden, but only while this fragment is added, visible
     * and has a view; otherwise it returns without touching the pages.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
        if (view == null || !isAdded || !isVisible) {
            return
        }
        val pagerAdapter =
            binding!!.vpMenu.adapter as MenuPagerAdapter?
        val fragment: Fragment? =
            if (pagerAdapter != null && tab.position != RecyclerView.NO_POSITION)
                // Looks up the page by tab position, which works because setupTabs builds the
                // pages and the tabs from the same category list in the same order.
                pagerAdapter.pages[tab.position]
            else
                null
        if (fragment is MenuListFragment && (fragment as Fragment?)!!.view != null && fragment.isAdded) {
            fragment.menuAdapter?.onHidden()
        }
    }

    /**
     * Synchronized on the fragment instance. It turns the current address or session into an
     * order-mode string, asks productViewModel to load with the cart rows and couponCode, and
     * re-observes the load status.
     */
    @Synchronized
    fun reloadProducts(recreate: Boolean) {
        // By operator precedence this reads (not resumed and no cart rows) or no activity. For
        // example, a stopped fragment that already holds cart rows still reloads.
        if (!isResumed && cartItems == null || activity == null) return
        val address = menuViewModel!!.menuRepo.getSelectedAddress()
        var orderMode = "PICKUP"
        // Without a saved address, the session order type is used as given, except STORE and
        // CARHOP, which keep PICKUP. For example, "DELIVERY" becomes DELIVERY, and "carhop" in any
        // case becomes PICKUP.
        if (address == null) {
            val mode = menuViewModel!!.orderSession.getOrderType()
            if (!mode.equals("STORE", ignoreCase = true) && !mode.equals(
                    "CARHOP",
                    ignoreCase = true
                )
            ) {
                orderMode = mode
            }
        } else {
            // Delivery types outside 1 to 5 give an empty order mode, which is still passed to
            // load.
            when (address.deliveryType) {
                1 ->                     //Pickup from store
                    orderMode = "PICKUP"
                2, 3 ->                     //Delivery
                    orderMode = "DELIVERY"
                4 ->                     //Dine In
                    orderMode = "DINEIN"
                5 ->                     //Drive Through
                    orderMode = "DRIVETHRU"
                else -> orderMode = ""
            }
        }

        // productViewModel exists only when the coupon gate in onViewCreated passed; the -1 and
        // the two false flags are passed as fixed values.
        productViewModel!!.load(orderMode, cartItems, couponCode, false, -1, false)
        // Clears earlier observers first, so repeated reloads do not stack several
        // ProductLoadObservers on the same LiveData.
        productViewModel!!.statusLiveData.removeObservers(viewLifecycleOwner)
        productViewModel!!.statusLiveData.observe(viewLifecycleOwner, ProductLoadObserver(this, recreate))
    }

    /**
     * Collects the adapter items between the first and last visible positions, takes the category
     * of the first one, and reports that name and the item list to menuViewModel.
     */
    fun updateVisibleCategory() {
        val firstVisiblePosition = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager!!.findLastVisibleItemPosition()
        val visibleProductUiDtoList: MutableList<ProductUiDto> = ArrayList()

        // Check if adapter has items and positions are valid
        if (menuAdapter != null && firstVisiblePosition != RecyclerView.NO_POSITION && lastVisiblePosition != RecyclerView.NO_POSITION) {
            // The range is inclusive and skips positions past the adapter list. For example,
            // visible positions 2 to 5 with a list of 4 items give items 2 and 3.
            for (i in firstVisiblePosition..lastVisiblePosition) {
                if (menuAdapter!!.currentList.size > i) {
                    visibleProductUiDtoList.add(menuAdapter!!.currentList[i])
                }
            }
        }

        // Stays empty when nothing is visible, when no category matches, or when a null product or
        // null categories throws inside the try, because the catch ignores the exception.
        var categoryName = ""
        // Determine the catgory from first visible product
        try {
            for (productDto in visibleProductUiDtoList) {
                val product = productDto.productDbDto
                val subCategoryId = product!!.langMenuIdCatId
                for (category in categories!!) {
                    // The Int category id is compared as text with the product's langMenuIdCatId.
                    // For example, id 12 matches "12" but not "012".
                    if (category.id.toString() == subCategoryId) {
                        categoryName = category.name
                        break
                    }
                }
                break // We only need to check the first visible product
            }
        } catch (e: Exception) {
        }

        menuViewModel!!.updateMenuStatus(categoryName, visibleProductUiDtoList)
    }

    /**
     * Marks the menu as loaded, then builds only when the pager has no adapter or a rebuild was
     * requested. It makes one tab and one page per category: the preselected category gets a
     * MenuListFragmentCopy loaded at once with highlight arguments, and every other category gets
     * a MenuListFragment.
     */
    fun setupTabs(categoriesList: MutableList<CategoryModel>) {
        menuLoaded = true
        if (binding!!.vpMenu.adapter == null || needsTabRebuild) {
            needsTabRebuild = false
            val fragmentList = ArrayList<Fragment>()
            for (i in categoriesList.indices) {
                val category = categoriesList[i]
                val catId = category.id
                val name = category.name
                val fragment: Fragment
                // The selection rule matches categoryId, or the first category when categoryId is
                // 0. For example, with categoryId 0 the selection is index 0; with id 7 at index 3
                // it is index 3. If nothing matches, the previous selectedTabPosition stays, and
                // with duplicate ids the last match wins.
                if (catId == categoryId || (i == 0 && categoryId == 0)) {
                    selectedTabPosition = i
                    val highlight_product = productId
                    val highlight_product_enabled = highlightProduct
                    val categoryName = category.name
                    // This local categoryId shadows the field for the rest of the block, so the
                    // bundle gets the category's own id.
                    val categoryId = categoriesList[i].id
                    fragment = MenuListFragmentCopy()
                    val bundle = Bundle()
                    bundle.putInt("categoryPos", i)
                    bundle.putInt("categoryId", categoryId)
                    bundle.putBoolean("isQuickLoadData", true)
                    bundle.putInt("productId", highlight_product)
                    bundle.putString("CATEGORY_NAME", categoryName)
                    bundle.putBoolean("highlight_product", highlight_product_enabled)
                    fragment.arguments = bundle
                } else {
                    val categoryName = category.name
                    val categoryId = categoriesList[i].id
                    fragment = MenuListFragment()
                    val bundle = Bundle()
                    bundle.putInt("categoryPos", i)
                    bundle.putInt("categoryId", categoryId)
                    bundle.putBoolean("isQuickLoadData", false)
                    bundle.putString("CATEGORY_NAME", categoryName)
                    fragment.arguments = bundle
                }
                // These manually added tabs do not last: TabLayoutMediator.attach in
                // TabSetupRunnable removes all tabs and recreates one per page through
                // CategoryTabStrategy.
                val tab = binding!!.tb.newTab()
                tab.text = name
                binding!!.tb.addTab(tab)
                // Back to the menu, ViewPager2 shows the pages it restored (tagged "f" + position), not new ones.
                fragmentList.add(childFragmentManager.findFragmentByTag("f$i") ?: fragment)
            }
            // Guards the index before selecting it. At index 0, the first added tab is already
            // selected by TabLayout, so select() fires the empty onTabReselected instead of
            // another Sub-Menu event.
            if (binding!!.tb.tabCount > selectedTabPosition && binding!!.tb.getTabAt(
                    selectedTabPosition
                ) != null
            ) {
                val tab = binding!!.tb.getTabAt(selectedTabPosition)
                tab!!.select()
            }
            // The adapter gets the finished page list directly, so pages and tabs share one index
            // space.
            pagerAdapter = MenuPagerAdapter(this)
            pagerAdapter!!.pages = fragmentList
            binding!!.vpMenu.adapter = pagerAdapter
            binding!!.vpMenu.setCurrentItem(selectedTabPosition, false)
            // Attaching the mediator is posted so it runs after the pager has taken the new
            // adapter; the runnable re-checks activity and view because the fragment may have gone
            // by then.
            binding!!.vpMenu.post(TabSetupRunnable(categoriesList, fragmentList))
        }
    }

    /**
     * Runs once per build from setupTabs: it attaches the tab mediator, widens the offscreen limit
     * and registers the page listener that checks each selected page's load state.
     */
    inner class TabSetupRunnable(
        val categoriesList: List<CategoryModel>,
        val fragmentList: List<Fragment>
    ) : Runnable {
        override fun run() {
            if (activity == null || view == null) return
            val currentBinding = binding!!
            val viewPager = currentBinding.vpMenu
            if (viewPager != null) {
                val mediator = TabLayoutMediator(
                    currentBinding.tb,
                    viewPager, CategoryTabStrategy(categoriesList)
                )
                mediator.attach()
                // The offscreen limit equals the page count, so every category page stays alive
                // once it has been created; for example, 8 categories give a limit of 8.
                // ViewPager2 rejects 0, hence the check.
                val limit = fragmentList.size
                if (limit > 0) {
                    binding!!.vpMenu.setOffscreenPageLimit(limit)
                }
                // Registered after the mediator, so each page selection, whether from a tab tap or
                // a swipe, runs onPageSelected below.
                binding!!.vpMenu.registerOnPageChangeCallback(PageSelectedListener())
            }
        }

        /**
         * Only onPageSelected does work; the scroll callbacks are left empty.
         */
        inner class PageSelectedListener : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            /**
             * Checks the newly selected page: if it already reports loadStatus 100, it either
             * waits for a retry event when fewer items arrived than the total count, or shows the
             * error view when nothing arrived. Empty pages that are not loading start a load.
             */
            override fun onPageSelected(position: Int) {
                if (pagerAdapter == null) return
                if (pagerAdapter!!.pages[position] != null) {
                    if (pagerAdapter!!.pages[position] is MenuListFragmentCopy) {
                        val fragment = pagerAdapter!!.pages[position] as MenuListFragmentCopy
                        if (fragment.activity != null && fragment.view != null) {
                            val loadstatus = fragment.loadStatus
                            val data = fragment.products
                            // For example, with a total count of 20 and 12 products loaded, 20 >
                            // 12 holds and the retry event is observed; with a total of 0 and no
                            // data, the error view is shown.
                            if (loadstatus == 100) {
                                if ((data == null && fragment.listViewModel.getTotalCount() > 0) || (data != null && fragment.listViewModel.getTotalCount() > data.size)) {
                                    // More items expected than loaded: observe the reload event
                                    if (fragment.listViewModel != null && fragment.activity != null) {
                                        // Removing the observers first keeps repeated selections
                                        // of the same page from adding a second reload observer.
                                        fragment.listViewModel.getRetryEvent().removeObservers(fragment.viewLifecycleOwner)
                                        fragment.listViewModel.getRetryEvent()
                                            .observe(fragment.viewLifecycleOwner, MenuListCopyReloadObserver(fragment, 3))
                                    }
                                } else if (data == null || data.size == 0) { // Loading finished without data
                                    fragment.showErrorView(true)
                                    fragment.showLoader(false)
                                }
                            }
                            // In this branch the empty-and-idle check runs whatever loadStatus is,
                            // so a page that has just shown its error view still starts a new
                            // load.
                            if ((data == null || data.size == 0) && !fragment.isLoading) fragment.loadProducts()
                        }
                    } else {
                        // Every page that is not a MenuListFragmentCopy must be a
                        // MenuListFragment, or this cast throws ClassCastException.
                        val fragment = pagerAdapter!!.pages[position] as MenuListFragment
                        if (fragment.activity != null && fragment.view != null) {
                            val loadstatus = fragment.loadStatus
                            val data = fragment.products
                            // Unlike the branch above, this branch calls loadProducts for an
                            // empty, idle page only when loadStatus is not 100.
                            if (loadstatus == 100) {
                                if ((data == null && fragment.listViewModel.getTotalCount() > 0) || (data != null && fragment.listViewModel.getTotalCount() > data.size)) {
                                    // More items expected than loaded: observe the reload event
                                    if (fragment.listViewModel != null && fragment.activity != null) {
                                        fragment.listViewModel.getRetryEvent().removeObservers(fragment.viewLifecycleOwner)
                                        fragment.listViewModel.getRetryEvent()
                                            .observe(fragment.viewLifecycleOwner, MenuListReloadObserver(fragment, 4))
                                    }
                                } else if (data == null || data.size == 0) { // Loading finished without data
                                    fragment.showErrorView(true)
                                    fragment.showLoader(false)
                                }
                            } else if ((data == null || data.size == 0) && !fragment.isLoading) fragment.loadProducts()
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when CategoryLoadCheck allows it. It reads categories from the DAO on the calling
     * thread and builds tabs right away; when the list is empty, it shows a progress dialog and
     * waits for categoriesLiveData instead.
     */
    fun loadCategories() {
        if (CategoryLoadCheck.canLoad()) {
            categories = menuViewModel!!.menuRepo.localSource.menuDao.getCategories()
            // Assumes the DAO returns a list, never null; only emptiness is tested.
            if (!categories!!.isEmpty()) {
                setupTabs(categories!!)
            } else {
                showProgressDialog()
                menuViewModel!!.categoriesLiveData().observe(viewLifecycleOwner, FragmentEventObserver(this, 4))
            }
        }
    }

    override fun onMenuItemEvent(event: MenuItemEvent) {
        menuViewModel!!.handleMenuItemEvent(event)
    }

    /**
     * The attaching context must implement MenuHost or this throws IllegalStateException, so any
     * activity hosting the menu has to provide all the MenuHost callbacks.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is MenuHost) {
            throw IllegalStateException(
                this.context!!.resources.getString(com.pelrolia.sdk.R.string.host_must_implement_iloginhost)
            )
        }
        host = context
    }

    /**
     * Reads four optional arguments; missing keys leave the defaults 0 or false. The keys here
     * ("category_id", "product_id") differ from the ones passed on to pages ("categoryId",
     * "productId").
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments().containsKey("category_id")) {
            categoryId = requireArguments().getInt("category_id")
        }
        if (arguments != null && requireArguments().containsKey("product_id")) {
            productId = requireArguments().getInt("product_id")
        }
        if (arguments != null && requireArguments().containsKey("highlight_product")) {
            highlightProduct =
                requireArguments().getBoolean("highlight_product")
        }
        if (arguments != null && requireArguments().containsKey("for_Search")) {
            openSearchOnStart = requireArguments().getBoolean("for_Search")
        }
    }

    /**
     * Inflates the layout and binds every required view by id, throwing NullPointerException with
     * the resource name of the first missing view. It then assembles the nested bindings for cart,
     * progressive banner, toolbar and delivery tag into FragmentMenuBinding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_menu, container, false)

        // Bind the layout's views, failing on the first missing one
        val cartRoot = ViewFinder.findChildViewById<View>(view, R.id.cart)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cart))
        // The included cart root must be a ConstraintLayout, or the cast throws.
        val clCart = cartRoot as ConstraintLayout
        val clCartView = ViewFinder.findChildViewById<ConstraintLayout>(cartRoot, R.id.cl_cart_view)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.cl_cart_view))
        val clViewCart = ViewFinder.findChildViewById<ConstraintLayout>(cartRoot, R.id.cl_view_cart)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.cl_view_cart))
        val consAddToCart = ViewFinder.findChildViewById<ConstraintLayout>(cartRoot, R.id.cons_add_to_cart)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.cons_add_to_cart))
        // The result is discarded, but the lookup still makes the layout fail fast when this view
        // is absent; the same holds for every unassigned lookup below.
        ViewFinder.findChildViewById<ConstraintLayout>(cartRoot, R.id.cons_price)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.cons_price))
        ViewFinder.findChildViewById<FrameLayout>(cartRoot, R.id.fl_timer)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.fl_timer))
        val progressiveRoot = ViewFinder.findChildViewById<View>(cartRoot, R.id.include_progressive_menu)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.include_progressive_menu))
        ViewFinder.findChildViewById<ConstraintLayout>(progressiveRoot, R.id.cl_coupon)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.cl_coupon))
        val clProgressive = progressiveRoot as ConstraintLayout
        val clProgressiveCouponUnlocked = ViewFinder.findChildViewById<ConstraintLayout>(progressiveRoot, R.id.cl_progressive_coupon_unlocked)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.cl_progressive_coupon_unlocked))
        ViewFinder.findChildViewById<AppCompatImageView>(progressiveRoot, R.id.iv_offers_icon)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.iv_offers_icon))
        val lottieApplied = ViewFinder.findChildViewById<LottieAnimationView>(progressiveRoot, R.id.lottie_applied)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.lottie_applied))
        val progressiveIndicator = ViewFinder.findChildViewById<LinearProgressIndicator>(progressiveRoot, R.id.progressive_indicator)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.progressive_indicator))
        val tvApplyBtn = ViewFinder.findChildViewById<AppCompatTextView>(progressiveRoot, R.id.tv_apply_btn)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.tv_apply_btn))
        val tvCouponTN = ViewFinder.findChildViewById<AppCompatTextView>(progressiveRoot, R.id.tv_coupon_t_n)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.tv_coupon_t_n))
        val tvProgressiveDiscount = ViewFinder.findChildViewById<AppCompatTextView>(progressiveRoot, R.id.tv_progressive_discount)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.tv_progressive_discount))
        val tvSubTitle = ViewFinder.findChildViewById<AppCompatTextView>(progressiveRoot, R.id.tv_sub_title)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.tv_sub_title))
        val tvTittle = ViewFinder.findChildViewById<AppCompatTextView>(progressiveRoot, R.id.tv_tittle)
            ?: throw NullPointerException("Missing required view with ID: " + progressiveRoot.resources.getResourceName(R.id.tv_tittle))
        // The root ConstraintLayout is passed both as the binding's root and as its named field.
        val progressiveMenuBinding = ProgressiveMenuBinding(
            clProgressive, clProgressive, clProgressiveCouponUnlocked,
            lottieApplied, progressiveIndicator, tvApplyBtn, tvCouponTN, tvProgressiveDiscount,
            tvSubTitle, tvTittle
        )
        val ivProductImage = ViewFinder.findChildViewById<AppCompatImageView>(cartRoot, R.id.iv_product_image)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.iv_product_image))
        ViewFinder.findChildViewById<ShimmerFrameLayout>(cartRoot, R.id.shimmer_layout)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.shimmer_layout))
        val tvAddToCart = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_add_to_cart)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_add_to_cart))
        val tvExtraPrice = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_extra_price)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_extra_price))
        val tvItems = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_items)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_items))
        val tvItemsLabel = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_items_label)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_items_label))
        ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_mov)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_mov))
        val tvPrice = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_price)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_price))
        val tvSaved = ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_saved)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_saved))
        ViewFinder.findChildViewById<Chronometer>(cartRoot, R.id.tv_timer)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_timer))
        ViewFinder.findChildViewById<AppCompatTextView>(cartRoot, R.id.tv_timer_txt)
            ?: throw NullPointerException("Missing required view with ID: " + cartRoot.resources.getResourceName(R.id.tv_timer_txt))
        val cartBinding = CartViewBinding(
            clCart, clCart, clCartView,
            clViewCart, consAddToCart, progressiveMenuBinding, ivProductImage, tvAddToCart,
            tvExtraPrice, tvItems, tvItemsLabel, tvPrice, tvSaved
        )
        ViewFinder.findChildViewById<ConstraintLayout>(view, R.id.cl_lto_terms)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cl_lto_terms))
        // The inflated root must itself be a ConstraintLayout.
        val clRoot = view as ConstraintLayout
        ViewFinder.findChildViewById<RelativeLayout>(view, R.id.rl_vp)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rl_vp))
        val rvMenu = ViewFinder.findChildViewById<RecyclerView>(view, R.id.rv_menu)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rv_menu))
        val tb = ViewFinder.findChildViewById<TabLayout>(view, R.id.tb)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tb))
        // This id comes from com.solmeno.R rather than the app's R class.
        val toolbarRoot = ViewFinder.findChildViewById<View>(view, com.solmeno.R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(com.solmeno.R.id.toolbar))
        val deliveryTagRoot = ViewFinder.findChildViewById<View>(toolbarRoot, R.id.deliveryTag)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarRoot.resources.getResourceName(R.id.deliveryTag))
        val llDeliveryTag = deliveryTagRoot as LinearLayoutCompat
        ViewFinder.findChildViewById<AppCompatImageView>(deliveryTagRoot, R.id.ivStopWatch)
            ?: throw NullPointerException("Missing required view with ID: " + deliveryTagRoot.resources.getResourceName(R.id.ivStopWatch))
        val tvDeliveryPromiseMessage = ViewFinder.findChildViewById<AppCompatTextView>(deliveryTagRoot, R.id.tvDeliveryPromiseMessage)
            ?: throw NullPointerException("Missing required view with ID: " + deliveryTagRoot.resources.getResourceName(R.id.tvDeliveryPromiseMessage))
        val tvDeliveryPromiseTime = ViewFinder.findChildViewById<AppCompatTextView>(deliveryTagRoot, R.id.tvDeliveryPromiseTime)
            ?: throw NullPointerException("Missing required view with ID: " + deliveryTagRoot.resources.getResourceName(R.id.tvDeliveryPromiseTime))
        val deliveryTagBinding = DeliveryTagBinding(llDeliveryTag, llDeliveryTag, tvDeliveryPromiseMessage, tvDeliveryPromiseTime)
        val ivBack = ViewFinder.findChildViewById<AppCompatImageView>(toolbarRoot, R.id.iv_back)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarRoot.resources.getResourceName(R.id.iv_back))
        val ivSearch = ViewFinder.findChildViewById<AppCompatImageView>(toolbarRoot, R.id.iv_search)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarRoot.resources.getResourceName(R.id.iv_search))
        val clToolbar = toolbarRoot as ConstraintLayout
        ViewFinder.findChildViewById<AppCompatTextView>(toolbarRoot, R.id.tvHeading)
            ?: throw NullPointerException("Missing required view with ID: " + toolbarRoot.resources.getResourceName(R.id.tvHeading))
        val toolbarBinding = ToolbarMenuBinding(clToolbar, deliveryTagBinding, ivBack, ivSearch)
        val tvKnowMore = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_know_more)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_know_more))
        val tvMegaMenu = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.tv_mega_menu)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_mega_menu))
        val vpMenu = ViewFinder.findChildViewById<ViewPager2>(view, R.id.vp_menu)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vp_menu))

        binding = FragmentMenuBinding(
            clRoot, cartBinding, clRoot, rvMenu,
            tb, toolbarBinding, tvKnowMore, tvMegaMenu, vpMenu
        )
        // Registered before any tab exists, so the tabs added later in setupTabs report their
        // selection to onTabSelected.
        tb.addOnTabSelectedListener(this)
        context = getContext()

        binding!!.root.setOnTouchListener(RootTouchListener())
        return binding!!.root
    }

    /**
     * Dropping the binding lets the view be collected; update methods check for a missing view or
     * a null binding before drawing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    /**
     * The flag is cleared on onStop, not onPause, so a partly covered screen still counts as
     * resumed for reloadProducts.
     */
    override fun onStop() {
        super.onStop()
        isResumed = false
    }

    /**
     * Runs in this order: list adapter and click listeners, the shared view model, drawing the
     * current cart values, observers, the coupon gate, categories, optional search, the visible
     * category, and the delivery-promise tag.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val featureProductAdapterListener = FeatureProductListener()
        // The adapter gets this fragment as its listener, which is how the product-row callbacks
        // below are reached.
        menuAdapter = MenuAdapter(this, featureProductAdapterListener)
        layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding!!.rvMenu.layoutManager = layoutManager
        binding!!.rvMenu.adapter = menuAdapter

        // Each clickable view gets its own listener instance built with this fragment and the code
        // 1; onViewClicked below handles the same view ids.
        binding!!.tvKnowMore.setOnClickListener(KnowMoreClickListener(this, 1))
        binding!!.toolbar.ivBack.setOnClickListener(MenuClickListener(this, 1))
        binding!!.tvMegaMenu.setOnClickListener(MenuClickListener(this, 1))
        binding!!.cart.clViewCart.setOnClickListener(MenuClickListener(this, 1))
        binding!!.toolbar.ivSearch.setOnClickListener(MenuClickListener(this, 1))
        binding!!.cart.includeProgressiveMenu.tvApplyBtn.setOnClickListener(MenuClickListener(this, 1))
        binding!!.cart.includeProgressiveMenu.tvCouponTN.setOnClickListener(MenuClickListener(this, 1))

        binding!!.rvMenu.addOnScrollListener(MenuScrollListener(this))

        val appContainer = AppContainer.getInstance()
        val coordinator = MenuCoordinator(appContainer)
        val menuViewModelFactory = MenuViewModelFactory(coordinator)
        // Scoped to the activity, so the same MenuViewModel instance and its values survive this
        // fragment's view being recreated.
        menuViewModel =
            ViewModelProvider(requireActivity(), menuViewModelFactory)[MenuViewModel::class.java]

        menuViewModel!!.setScreenName("Menu")
        menuViewModel!!.attach(activity, MenuFragment::class.java.simpleName)
        // Draws the current values at once using peekContent, which leaves the events unconsumed;
        // the observers below deliver the same values again once the view lifecycle starts.
        if (menuViewModel!!.bannerImage.value != null) {
            loadBanner(menuViewModel!!.bannerImage.value!!.peekContent())
        }
        if (menuViewModel!!.cartTotal.value != null) {
            updatePriceLabels(menuViewModel!!.cartTotal.value!!.peekContent())
        }
        if (menuViewModel!!.cartSavings.value != null) {
            updateSavings(menuViewModel!!.cartSavings.value!!.peekContent()!!.toFloat())
        }
        if (menuViewModel!!.cartCount.value != null) {
            updateCartCount(menuViewModel!!.cartCount.value!!.peekContent()!!.toInt())
        }

        // The cart bar follows the cart table's totals while the menu shows.
        menuViewModel!!.cartCount.observe(viewLifecycleOwner) { updateCartCount(it.peekContent()) }
        menuViewModel!!.cartTotal.observe(viewLifecycleOwner) { updatePriceLabels(it.peekContent()) }
        menuViewModel!!.cartSavings.observe(viewLifecycleOwner) { updateSavings(it.peekContent()) }
        // A limited offer past its limit: the config's message, shown once.
        menuViewModel!!.ltoLimitMessage.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { DialogUtils.showAlert(activity, null, it, getString(R.string.ok), null) }
        }
        // "Show_Progressive" is logged whenever a cart total exists, before the coupon gate is
        // checked and whatever its outcome.
        if (menuViewModel!!.cartTotal.value != null) {
            val cartValue = menuViewModel!!.cartTotal.value!!.peekContent()
            val mode = menuViewModel!!.menuRepo.getOrderMode()
            val map = HashMap<String, Any?>()
            map["Order Mode"] = mode
            map["ScreenName"] = "Menu"
            map["CartValue"] = cartValue
            App.analytics.logEvent("Show_Progressive", map)
        }

        // The gate needs coupon eligibility, IS_PROGRESSIVE_COUPON_ENABLE_MENU set to true, and
        // either IS_NATIVE_CT_CHECK off or a NativeCtCheck result that passed. For example, with
        // the check flag on and no result yet, both view models stay null and the banner never
        // updates.
        if (menuViewModel!!.menuRepo.isProgressiveCouponEligible()
            && menuViewModel!!.menuRepo.localStore.prefManager.preferences.getBoolean("IS_PROGRESSIVE_COUPON_ENABLE_MENU", false)
            && (!menuViewModel!!.menuRepo.localStore.prefManager.preferences.getBoolean(
                "IS_NATIVE_CT_CHECK",
                false
            ) || (NativeCtCheck.getInstance() != null && NativeCtCheck.getInstance().result != null
                    && NativeCtCheck.getInstance().result.isPassed()))
        ) {
            productViewModel = ViewModelProvider(
                requireActivity(),
                ViewModelFactories.productViewModelFactory()
            )[ProductViewModel::class.java]
            progressiveCouponViewModel = ViewModelProvider(
                requireActivity(),
                ProgressiveCouponViewModelFactory(ProgressiveCouponRepository(AppContainer.getInstance()))
            )[ProgressiveCouponViewModel::class.java]
            // Read before deciding whether to fetch, and later overwritten by applyCoupon.
            couponCode = progressiveCouponViewModel!!.repository.getCouponCode()
            // The braceless ifs cover only fetchCoupons. It fetches when there is no coupon code,
            // or when a code exists alongside a selected coupon id. For example, a code with no
            // selected id skips the fetch, but the observers below are still registered.
            if (isResumed && progressiveCouponViewModel != null)
                if (StringUtils.isEmpty(couponCode) || !StringUtils.isEmpty(couponCode) && !StringUtils.isEmpty(
                        progressiveCouponViewModel!!.getSelectedCouponId()
                    )
                ) {
                    progressiveCouponViewModel!!.fetchCoupons()
                }
            progressiveCouponViewModel!!.coupons.observe(viewLifecycleOwner, CouponResponseObserver(this, 3))
            progressiveCouponViewModel!!.couponEvent.observe(viewLifecycleOwner, app.common.core.shared.support.util.LiveDataObserver(this, 3))
            // One cart-items LiveData feeds two observers: CartItemsObserver and EventDispatcher.
            val cartItemsLiveData = productViewModel!!.cartRepository.getCartItems()
            cartItemsLiveData.observe(viewLifecycleOwner, CartItemsObserver(this, 4))
            cartItemsLiveData.observe(viewLifecycleOwner, EventDispatcher(this, 4))
        }
        // Categories load whether or not the coupon gate passed.
        loadCategories()
        if (openSearchOnStart) {
            val bundle = Bundle()
            bundle.putString("EventAction", "Click")
            AnalyticsEvents.logEvent(bundle, "ProductSearch", "Menu")
            host!!.openSearch()
        }
        // This runs before the RecyclerView has laid out any children, so both visible positions
        // are NO_POSITION, and menuViewModel receives an empty name and an empty list.
        updateVisibleCategory()
        // show delivery promise info message
        val deliveryPromiseSettings: DeliveryPromiseSettings? =
            PrefManager.getInstance().getDeliveryPromiseSettings()
        // enabled is a nullable Boolean, so it is checked for null before being read as true.
        if (deliveryPromiseSettings != null && deliveryPromiseSettings.enabled != null && deliveryPromiseSettings.enabled) {
            val address: SavedAddress? =
                PrefManager.getInstance().getSavedAddress()
            // Only deliveryType 2 shows the tag; type 3, which reloadProducts also treats as
            // DELIVERY, hides it.
            if (address != null && address.store != null && address.deliveryType == 2) {
                val deliveryTime =
                    DeliveryPromiseUtils.getPromiseInfo(address.store, deliveryPromiseSettings, true)
                // getPromiseInfo returns an indexable result read as state name, message and time.
                // An empty state or time hides the tag, and a state other than PROMISE or
                // NO_PROMISE leaves its visibility as the layout set it.
                if (StringUtils.isEmpty(deliveryTime[0]) || StringUtils.isEmpty(deliveryTime[2])) {
                    binding!!.toolbar.deliveryTag.llDeliveryTag.visibility = View.GONE
                } else {
                    if (deliveryTime[0] == AppConstants.PromiseDelivery.PROMISE.name) {
                        binding!!.toolbar.deliveryTag.llDeliveryTag.visibility = View.VISIBLE
                        binding!!.toolbar.deliveryTag.tvDeliveryPromiseMessage.text = DeliveryPromiseUtils.formatPromiseMessage(deliveryTime[1])
                        binding!!.toolbar.deliveryTag.tvDeliveryPromiseTime.text = DeliveryPromiseUtils.formatPromiseTime(deliveryTime[2])
                        binding!!.toolbar.deliveryTag.tvDeliveryPromiseTime.visibility = View.VISIBLE

                        // The same promise message is reported twice: once through AnalyticsEvents
                        // and once through the second event logger with code 8.
                        AnalyticsEvents.trackDeliveryPromise(
                            DeliveryPromiseUtils.buildEventMessage(deliveryTime[1], deliveryTime[2]),
                            CartUtils.getOrderType(),
                            MenuFragment::class.java.simpleName
                        )
                        val eventMessage = DeliveryPromiseUtils.buildEventMessage(deliveryTime[1], deliveryTime[2])
                        val orderType = CartUtils.getOrderType()
                        val screenName = MenuFragment::class.java.simpleName
                        val map = HashMap<String, Any?>()
                        map["event_message"] = eventMessage
                        // order_type is added to the map only when CartUtils returns a value.
                        if (orderType != null) {
                            map["order_type"] = orderType
                        }
                        TreasureDataManager.logEvent(8, "30min_delivery_tag", screenName, map)
                    } else if (deliveryTime[0] == AppConstants.PromiseDelivery.NO_PROMISE.name) {
                        binding!!.toolbar.deliveryTag.llDeliveryTag.visibility = View.GONE
                    }
                }
            } else {
                binding!!.toolbar.deliveryTag.llDeliveryTag.visibility = View.GONE
            }
        } else {
            binding!!.toolbar.deliveryTag.llDeliveryTag.visibility = View.GONE
        }
    }

    /**
     * Writes the count, then hides or shows the cart bar and picks the singular or plural label;
     * it returns early when detached.
     */
    fun updateCartCount(count: Int) {
        if (view == null || activity == null || !isAdded) return
        if (binding != null && binding!!.cart != null && binding!!.cart.tvItems != null && binding!!.cart.clCartView != null) {
            binding!!.cart.tvItems!!.text = count.toString()
            // With no items and the coupon-menu flag on, showCartBar sets clCartView visible and
            // the next line hides it again, so the banner refresh decides its final visibility
            // (shown only when cart value and rows are non-zero).
            if (count == 0) {
                if (menuViewModel!!.menuRepo.localStore.prefManager.preferences.getBoolean(
                        "IS_PROGRESSIVE_COUPON_ENABLE_MENU",
                        false
                    )
                ) {
                    showCartBar()
                    binding!!.cart.clCartView.visibility = View.GONE
                    updateProgressiveBanner(couponResponse)
                } else {
                    // Slides the bar down by its own height over 200 ms. For example, a bar 120 px
                    // tall moves from 0 to 120.
                    val slideDown = TranslateAnimation(0f, 0f, 0f, binding!!.cart.clCartView.height * 1f)
                    slideDown.duration = 200
                    slideDown.fillAfter = false
                    binding!!.cart.clCartView.startAnimation(slideDown)
                    binding!!.cart.clCartView.isClickable =
                        (false)
                    binding!!.cart.clCartView.visibility = View.GONE
                }
            } else if (count > 0 && binding!!.cart.clCartView.visibility == View.GONE) {
                showCartBar()
                binding!!.cart.clCartView.visibility = View.VISIBLE
            }
            // Only counts above 1 use the plural string, so 0 and 1 both show the singular label.
            if (count > 1) {
                LocaleTextHelper.setLocalizedText(LocaleProvider.Companion, App.appContext, R.string.items, binding!!.cart.tvItemsLabel)
            } else {
                LocaleTextHelper.setLocalizedText(LocaleProvider.Companion, App.appContext, R.string.item, binding!!.cart.tvItemsLabel)
            }
        }
    }

    /**
     * Ignores a null price. With a zero discount it shows only the total; otherwise it shows price
     * minus discount and strikes through the original. For example, a price of 5.5 with a discount
     * of 1.5 shows the amount 4.0 and a struck 5.5.
     */
    fun updatePriceLabels(price: Float?) {
        if (activity == null || !isAdded) return
        if (price != null) {
            if (binding != null) {
                binding!!.cart.tvExtraPrice.visibility = if (discount == 0f) View.GONE else View.VISIBLE
                if (discount == 0f) {
                    binding!!.cart.tvPrice.text = String.format(
                        LocaleProvider.getInstance(App.appContext).getString(R.string.txt_product_price),
                        StringUtils.formatAmount(price.toDouble()),
                        CurrencyUtils.getCurrency()
                    )
                } else {
                    binding!!.cart.tvPrice.text = String.format(
                        LocaleProvider.getInstance(App.appContext).getString(R.string.txt_product_price),
                        StringUtils.formatAmount((price - discount).toDouble()),
                        CurrencyUtils.getCurrency()
                    )
                    binding!!.cart.tvExtraPrice.text = String.format(
                        LocaleProvider.getInstance(App.appContext).getString(R.string.txt_product_price),
                        StringUtils.formatAmount(price.toDouble()),
                        CurrencyUtils.getCurrency()
                    )
                    // OR-ing the flag keeps the other paint flags; the flag is never cleared, but
                    // the view is hidden whenever the discount is 0.
                    binding!!.cart.tvExtraPrice.paintFlags = binding!!.cart.tvExtraPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }

    /**
     * Savings text changes only for positive savings, so at 0 the previous text remains.
     * Visibility and layout both depend on savings display mode 1: when hidden, the add-to-cart
     * label is centred vertically; when shown, it is pinned to the bottom with its top constraint
     * cleared.
     */
    fun updateSavings(savings: Float) {
        if (activity == null || view == null) return
        if (binding!!.cart.tvSaved != null) {
            if (savings > 0) {
                binding!!.cart.tvSaved.text = String.format(
                    LocaleProvider.getInstance(App.appContext).getString(R.string.you_saved),
                    StringUtils.formatAmount(
                        savings.toDouble()
                    ),
                    CurrencyUtils.getCurrency()
                )
            }
            binding!!.cart.tvSaved.visibility =
                if (PrefManager.getInstance().getSavingsDisplayMode() == 1) View.VISIBLE else View.GONE
            val savingsHidden = PrefManager.getInstance().getSavingsDisplayMode() != 1
            // Cloning from the live layout keeps all other constraints before applyTo writes the
            // changes back.
            val set = ConstraintSet()
            set.clone(binding!!.cart.consAddToCart)
            if (savingsHidden) {
                set.connect(binding!!.cart.tvAddToCart.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
                set.connect(binding!!.cart.tvAddToCart.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            } else {
                set.connect(binding!!.cart.tvAddToCart.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
                set.clear(binding!!.cart.tvAddToCart.id, ConstraintSet.TOP)
            }
            set.applyTo(binding!!.cart.consAddToCart)
        }
    }

    /**
     * Picks the next tier as the first promo, in list order, whose minCartAmount exceeds the cart
     * value, or the first promo when the cart value is 0. If every tier is reached, it falls back
     * to getUnlockedCoupon. For example, with tiers 10, 20 and 30, a cart of 15 targets 20, and a
     * cart of 35 uses the unlocked coupon.
     */
    fun updateProgressiveBanner(response: ProgressiveCouponResponse?) {
        if (this.progressiveCouponViewModel != null && response != null && response.promoList != null) {
            val cartValue = progressiveCouponViewModel!!.getCartValue(cartItems)
            appliedCoupon = if (cartValue != 0f) {
                response.promoList.firstOrNull { it.minCartAmount > cartValue }
            } else {
                response.promoList.firstOrNull()
            }
            if (appliedCoupon == null) {
                appliedCoupon = progressiveCouponViewModel!!.getUnlockedCoupon(response.promoList, cartValue)
            }
            if (appliedCoupon != null && activity != null && view != null) {
                // runOnUiThread runs the block at once on the main thread, or posts it otherwise,
                // so the banner views are touched only on the main thread.
                requireActivity().runOnUiThread {
                    binding!!.cart.clCartView.visibility =
                        if (cartValue != 0f && cartItems != null && cartItems!!.size != 0) View.VISIBLE else View.GONE
                    binding!!.cart.includeProgressiveMenu.clProgressive.visibility = View.VISIBLE
                    // The subtitle shows the amount still missing and the tier's maximum discount.
                    // For example, tier 20, cart 15 and maxDiscountAmt 4 show 5 and 4; the string
                    // chosen depends on whether couponCode is empty.
                    binding!!.cart.includeProgressiveMenu.tvSubTitle.text = String.format(
                        if (StringUtils.isEmpty(couponCode)) getString(R.string.add_items_to_save) else getString(
                            R.string.add_items_to_save_more
                        ),
                        CurrencyUtils.getCurrency(),
                        StringUtils.formatAmount((appliedCoupon!!.minCartAmount - cartValue).toDouble()),
                        StringUtils.formatAmount(appliedCoupon!!.maxDiscountAmt.toDouble())
                    )
                    if (cartValue == 0f) {
                        binding!!.cart.includeProgressiveMenu.tvSubTitle.text = getString(R.string.add_items_to_your_cart_to_start_saving)
                    }
                    // This case if for when the upgrade progressive unlocks
                    if (progressiveCouponViewModel!!.upgradeUnlocked && discount == 0f) {
                        // The flag is reset here, so the "apply to save" title appears only on the
                        // first redraw after an upgrade; it prefers the unlocked tier's discount
                        // and otherwise uses the target tier's.
                        progressiveCouponViewModel!!.upgradeUnlocked = false
                        val b =
                            progressiveCouponViewModel!!.getUnlockedCoupon(response.promoList, cartValue)
                        val couponPrice = if (b != null) b.maxDiscountAmt else appliedCoupon!!.maxDiscountAmt
                        binding!!.cart.includeProgressiveMenu.tvTittle.text = String.format(
                            getString(R.string.apply_to_save),
                            CurrencyUtils.getCurrency(), StringUtils.formatAmount(couponPrice.toDouble())
                        )
                    } else {
                        // Uses "save up to" when there is no code or isCouponApplied is true,
                        // otherwise the saving wording. The amount is discount when a code is set
                        // and discount is positive, else maxSaving; for example, a code with a
                        // discount of 2.5 shows 2.5.
                        binding!!.cart.includeProgressiveMenu.tvTittle.text = String.format(
                            if (StringUtils.isEmpty(couponCode) || isCouponApplied) getString(R.string.save_up_to) else getString(
                                R.string.wohoo_you_are_saving
                            ),
                            CurrencyUtils.getCurrency(),
                            StringUtils.formatAmount(
                                if (!StringUtils.isEmpty(
                                        couponCode
                                    ) && discount > 0) discount.toDouble() else progressiveCouponViewModel!!.maxSaving.toDouble()
                            )
                        )
                    }
                    // The bar is scaled to the target tier with truncated values. For example,
                    // tier 20.0 and cart 15.7 give max 20 and progress 15.
                    binding!!.cart.includeProgressiveMenu.progressiveIndicator.max = appliedCoupon!!.minCartAmount.toInt()
                    binding!!.cart.includeProgressiveMenu.progressiveIndicator.progress = cartValue.toInt()
                    // INVISIBLE rather than GONE keeps the subtitle's space once the cart reaches
                    // maxCartAmount.
                    binding!!.cart.includeProgressiveMenu.tvSubTitle.visibility =
                        if (cartValue >= progressiveCouponViewModel!!.maxCartAmount) View.INVISIBLE else View.VISIBLE
                    // Apply shows at a reached tier while no coupon is selected (applyCoupon applies no other then).
                    val applyVisibility = if (progressiveCouponViewModel!!.getUnlockedCoupon(response.promoList, cartValue) != null
                        && StringUtils.isEmpty(progressiveCouponViewModel!!.getSelectedCouponId())) View.VISIBLE else View.GONE
                    // The unlocked panel and the Apply button always share one visibility.
                    binding!!.cart.includeProgressiveMenu.clProgressiveCouponUnlocked.visibility = applyVisibility
                    binding!!.cart.includeProgressiveMenu.tvApplyBtn.visibility = applyVisibility
                }
            }
        }
    }

    /**
     * Slides clCartView up from its own height to 0 over 150 ms; fillAfter keeps the end position.
     * If the view has not been laid out, its height is 0 and nothing moves.
     */
    fun showCartBar() {
        val animate = TranslateAnimation(
            0F,  //fromXDelta
            0F,  //toXDelta
            binding!!.cart.clCartView.height.toFloat(),  //fromYDelta
            0F
        ) // toYDelta
        animate.duration = 150
        animate.fillAfter = true
        binding!!.cart.clCartView.startAnimation(animate)
        binding!!.cart.clCartView.isClickable = true
        binding!!.cart.clCartView.visibility = View.VISIBLE
    }

    /**
     * Skips empty URLs and detached states, then loads the URL into the cart bar image, using the
     * same placeholder drawable, taken from the localized context, while loading and on error.
     */
    fun loadBanner(url: String?) {
        if (StringUtils.isEmpty(url)) return
        if (activity == null || !isAdded || binding == null) return
        Glide.with(this.requireContext()).load(url)
            .placeholder(
                ColorCompat.getDrawable(
                    LocaleProvider.getInstance(
                        App.appContext
                    ).localizedContext, R.drawable.placeholder_bg
                )
            )
            .error(
                ColorCompat.getDrawable(
                    LocaleProvider.getInstance(
                        App.appContext
                    ).localizedContext, R.drawable.placeholder_bg
                )
            )
            .into(binding!!.cart.ivProductImage)
    }

    override fun onFavoriteChanged(productUi: ProductUiDto, favoriteState: Boolean) {
        menuViewModel!!.updateFavorite(productUi, favoriteState)
    }

    /**
     * Builds the dialog items from the product and its customization and opens the options dialog
     * only when none is showing. The add-to-cart tracking runs on every call, even when no dialog
     * opens.
     */
    override fun onShowOptions(
        addToCart: View,
        quantity: Int,
        product: ProductDbDto,
        custTable: CustomizationTable?,
        list: List<CartTable>
    ) {
        val qc = QuantityChange(
            CartUtils.getTotalQuantity(list) + 1,
            true
        )
        if (custTable == null) {
            product.originalPrice
            product.specialPrice
        } else {
            custTable.sellingPrice
            custTable.sellingPrice
        }
        val uiDtos = CartUtils.buildDialogItems(product, custTable)
        if (itemDialog == null || !itemDialog!!.isShowing) {
            // The returned dialog is kept in itemDialog, which is what blocks a second dialog
            // until onDismissed clears it.
            itemDialog = DialogUtils.showItemsDialog(
                menuViewModel!!.getItemDialogTitle(),
                menuViewModel!!.getItemDialogOptions(),
                activity,
                uiDtos,
                object : DialogUtils.ItemsDialogListener {
                    // Selection and cancel need no handling here; only dismissal matters, because
                    // it frees itemDialog.
                    override fun onItemsSelected(map: HashMap<*, *>?) {}
                    override fun onCancelled() {}
                    override fun onDismissed() {
                        itemDialog = null
                    }
                }
            )
            menuViewModel!!.onItemDialogShown(product)
        }
        menuViewModel!!.trackAddToCart("Menu", product)
    }

    /**
     * Only an increase triggers the thumbnail etag lookup; both increases and decreases are
     * tracked as add-to-cart.
     */
    override fun onQuantityChanged(
        addToCart: View,
        quantityChange: QuantityChange,
        product: ProductDbDto,
        customizationTable: CustomizationTable?,
        list: List<CartTable>?
    ) {
        if (customizationTable == null) {
            product.originalPrice
            product.specialPrice
        } else {
            customizationTable.sellingPrice
            customizationTable.sellingPrice
        }

        if (quantityChange.isIncreased) {
            // The lookup runs on the io scheduler and delivers on the main thread. In
            // MaybeCallbackObserver, a found row goes to ProductImageConsumer, an error to
            // RxErrorHandler, and an empty result to ProductImageAction.
            AppContainer.getInstance().database.imageEtagDao().getImageEtag(product.imageThumbnail)
                .subscribeOn(RxSchedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    MaybeCallbackObserver(
                        ProductImageConsumer(addToCart, this, product),
                        RxErrorHandler(1),
                        ProductImageAction(addToCart, this, product)
                    )
                )
        }
        menuViewModel!!.trackAddToCart("Menu", product)
    }

    /**
     * Passes "MenuScreen" as the screen tag, while the other callbacks here use "Menu".
     */
    override fun onChangeQuantity(position: Int, product: ProductDbDto, addToCartView: AddToCartView.Callback) {
        menuViewModel!!.changeQuantity(position, product, addToCartView, "MenuScreen")
    }

    /**
     * Saves the customization and tells the host, but unlike onCustomizationAdded it does not call
     * trackAddToCart.
     */
    override fun onCustomizationSaved(product: ProductDbDto, customization: Customization?, list: List<CartTable>?) {
        menuViewModel!!.setCustomizationCart(product, customization, list)
        host!!.trackProductAdded(product)
    }

    /**
     * The category string must parse as an Int, or toInt throws NumberFormatException, and the
     * activity must be a HomeActivity, or the cast throws.
     */
    override fun onCategoryClicked(category: String) {
        if (!TextUtils.isEmpty(category)) {
            (activity as HomeActivity).openCategory(category.toInt())
        }
    }

    /**
     * The host refreshes add-ons only when isAddOnAdded is 1; a null customization or any other
     * value is ignored.
     */
    override fun onAddOnUpdated(product: ProductDbDto, customizationEntity: CustomizationTable?) {
        if (customizationEntity != null) {
            if (customizationEntity.isAddOnAdded == 1) {
                host!!.refreshAddOn(product)
            }
        }
    }

    override fun onCartRefresh() {
        host!!.refreshCart()
    }

    override fun onCustomizationAdded(product: ProductDbDto, customization: Customization?, list: List<CartTable>?) {
        menuViewModel!!.setCustomizationCart(product, customization, list)
        menuViewModel!!.trackAddToCart("Menu", product)
        host!!.trackProductAdded(product)
    }

    /**
     * Dispatches on the clicked view's id; ids not listed do nothing.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.cl_view_cart -> {
                // Marked as not resumed before leaving for the cart, so reloadProducts skips while
                // away unless cart rows are already held.
                isResumed = false
                AnalyticsEvents.trackViewCart(
                    "Menu",
                    menuViewModel!!.menuRepo.localStore.prefManager.getSavedAddress()
                )
                host!!.openCart()
            }

            R.id.iv_back -> {
                host!!.onBackClicked()
            }

            R.id.iv_search -> {
                val bundle = Bundle()
                bundle.putString("EventAction", "Click")
                AnalyticsEvents.logEvent(bundle, "ProductSearch", "Menu")
                host!!.openSearch()
            }

            // Needs cart rows and a coupon list; it applies the tier the cart value reaches and
            // reloads products. The reload runs even when applyCoupon returned without changing
            // anything.
            R.id.tv_apply_btn -> {
                if (cartItems != null && cartItems!!.size > 0) {
                    if (couponResponse != null && couponResponse?.promoList != null) {
                        val cartValue = progressiveCouponViewModel!!.getCartValue(cartItems)
                        val b = progressiveCouponViewModel!!.getUnlockedCoupon(
                            couponResponse!!.promoList,
                            cartValue
                        )
                        applyCoupon(b)
                        reloadProducts(false)
                    }
                }
            }

            // Opens the details of the targeted tier and logs the click, with the banner's current
            // title and subtitle text as the coupon title and condition.
            R.id.tv_coupon_t_n -> {
                if (appliedCoupon != null) {
                    host!!.showCouponDetails(appliedCoupon!!)
                    val repository = progressiveCouponViewModel!!.repository
                    // appliedCoupon is a ProgressiveCoupon used through its Deal type, the same
                    // type showCouponDetails takes.
                    val deal: Deal? = appliedCoupon
                    val title = binding!!.cart.includeProgressiveMenu.tvTittle.text.toString()
                    val condition = binding!!.cart.includeProgressiveMenu.tvSubTitle.text.toString()
                    val cartId = repository.cartStore.cartPrefs.getCartId()
                    repository.loadCartState()
                    val bundle = Bundle()
                    bundle.putString("page_type", "Menu")
                    // The coupon code is upper-cased with the default locale; a missing deal or
                    // empty code is logged as an empty string.
                    bundle.putString(
                        "coupon_name",
                        if (deal != null && !StringUtils.isEmpty(deal.couponCode)) deal.couponCode.uppercase(Locale.getDefault()) else ""
                    )
                    bundle.putInt("coupon_position", 2)
                    bundle.putString("cart_id", cartId)
                    bundle.putString("coupon_condition", condition)
                    bundle.putString("coupon_title", title)
                    bundle.putString("coupon_category", "ProgressiveCoupon")
                    bundle.putString("EventAction", "ClickedOnT&n")
                    bundle.putString("EventLabel", "clickT&C_progressive_coupon_on_menu")
                    AnalyticsEvents.logEvent(bundle, "progressive_bar_view", "")
                }
            }

            R.id.tv_mega_menu -> {
                host!!.openMegaMenu()
            }
        }
    }

    /**
     * Does nothing with one category or fewer, or before the pager has an adapter; otherwise it
     * jumps to page 0 without animation.
     */
    fun scrollToFirstTab() {
        if (categories == null || categories!!.size <= 1 || binding!!.vpMenu.adapter == null) return
        binding!!.vpMenu.setCurrentItem(0, false)
    }

    fun applyCoupon(b: ProgressiveCoupon?) {
        // The Apply button is hidden first, even when the method then returns without applying.
        binding!!.cart.includeProgressiveMenu.tvApplyBtn.visibility = View.GONE
        // Returns for a null tier, or when a coupon id is already selected and either matches this
        // tier's id (ignoring case) or isCouponApplied is true. For example, with no selection,
        // any non-null tier is applied.
        if (b == null ||
            (!StringUtils.isEmpty(
                progressiveCouponViewModel!!.getSelectedCouponId()
            ) &&
                    (b.couponId.equals(
                        progressiveCouponViewModel!!.getSelectedCouponId(),
                        ignoreCase = true
                    ) || isCouponApplied))
        ) return
        isCouponApplied = true
        progressiveCouponViewModel!!.setSelectedCouponId(b.couponId)
        progressiveCouponViewModel!!.setSelectedCouponCode(b.couponCode)
        // Coupon code of the parent promo, if any
        couponCode = if (couponResponse!!.parentPromo != null) couponResponse!!.parentPromo.couponCode else ""
        // The parent code is stored even when empty, but the tier itself is stored only when a
        // parent code exists; couponResponse must be non-null here.
        PrefManager.getInstance().setParentCouponCode(couponCode)
        if (!StringUtils.isEmpty(couponCode)) PrefManager.getInstance().setProgressiveCoupon(b)
    }

    /**
     * Callbacks the hosting activity must provide, as enforced in onAttach; the fragment reaches
     * navigation, cart and tracking only through these methods.
     */
    interface MenuHost : BaseHost {
        fun openMegaMenu()

        fun showCouponDetails(deal: Deal)

        fun showProductImage(view: View, description: String?, imageEtag: ImageEtag?)

        fun openSearch()

        fun refreshCart()

        fun refreshAddOn(product: ProductDbDto)

        fun onBackClicked()

        fun openCart()

        fun trackProductAdded(product: ProductDbDto)
    }

    // EventDispatcher (4): once the menu has loaded, the first cart change checks whether the cart already reaches a tier
    @JvmField var menuLoaded = false
    @JvmField var couponChecked = false

    /** The tier the cart already reaches is shown: its details, as the banner's terms show them. */
    fun showProgressiveCoupon(coupon: ProgressiveCoupon) {
        // Opens the same details view as the terms link, but without logging the analytics event
        // and without changing appliedCoupon.
        host!!.showCouponDetails(coupon)
    }

    /**
     * Redraws the banner from the last stored couponResponse; a null response leaves the banner as
     * it is.
     */
    fun refreshCouponView(animate: Boolean) {
        updateProgressiveBanner(couponResponse)
    }
}
