/*
 * Builds the app's top bar in Compose: a scaffold holding a fixed-ratio header, a second row under
 * it, and a box below for the caller's screen content. The header shows the logo and the icon
 * buttons; the second row is either a live strip or a search field. AppBar reads UI state from the
 * view model and turns each user action into a model call, a HomeRoute navigation or a drawer
 * toggle. It passes these values and lambdas through AppBarScreenContent to AppBarBody, which
 * picks the second row from the search bar state. Text edits go up through setSearchQuery and come
 * back as the query the field decorates.
 */
package appbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DrawerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.data.models.SearchBarState
import com.zenvatra.newsreader.stirileprotv.ro.utils.closeDrawer
import com.zenvatra.newsreader.stirileprotv.ro.utils.debounceClickable
import com.zenvatra.newsreader.stirileprotv.ro.utils.launchAppOrWeb
import kotlinx.coroutines.CoroutineScope
import java.util.Locale
import app.ui.shared.AppFontFamilies
import app.ui.util.fontDimensionResource
import app.di.AppRoute
import com.zenvatra.newsreader.stirileprotv.ro.ui.appbar.AppBarViewModel
import com.zenvatra.newsreader.stirileprotv.ro.ui.shared.offlinemodebanner.OfflineModeBanner
import com.zenvatra.newsreader.stirileprotv.ro.utils.RecordScreenView
import com.zenvatra.newsreader.stirileprotv.ro.utils.toggleDrawer

@Composable
fun AppBar(
    drawerState: DrawerState,
    modifier: Modifier = Modifier,
    model: AppBarViewModel = hiltViewModel(),
    contentUnder: @Composable BoxScope.() -> Unit,
    onNavigateTo: (AppRoute.HomeRoute) -> Unit,
    onBackPressed: () -> Unit,
    scope: CoroutineScope = rememberCoroutineScope(),
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    navController: NavHostController,
) {
    // Registers the view model as an observer of the hosting lifecycle, so the model receives that
    // lifecycle's events.
    LocalLifecycleOwner.current.lifecycle.addObserver(model)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // bar keeps showing the last state it received while the screen is stopped.
    val searchState by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The route pattern is read from the current back stack entry during composition, and the logo
    // handler below compares this captured string with literal patterns. A destination whose
    // pattern differs from those literals falls into the no-op path.
    val backStackEntry = navController.currentBackStackEntry
    val route = backStackEntry?.destination?.route
    // Remembered across recompositions. It is set to true when the menu button is tapped and,
    // together with the drawer being open, gates the menu screen-view recording.
    var menuVisibility by remember { mutableStateOf(false) }
    // While this flag is true and the drawer is open, every composition calls RecordScreenView
    // with the menu screen names.
    if (menuVisibility && drawerState.isOpen) {
        RecordScreenView(
            "Menu Screen",
            "MenuScreen"
        )
    }

    // onActiveChange passes true when the bar is not Opened and false when it is, so each tap
    // flips search on or off. onRefreshClicked asks the model to report unavailability while it is
    // offline, and otherwise opens the video player route.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        scaffoldState = scaffoldState
    ) { paddingValues ->
        AppBarScreenContent(
            modifier.padding(paddingValues),
            onMenuOpened = {
                menuVisibility = true
                scope.toggleDrawer(drawerState)
            },
            searchBarState = searchState.searchBarState,
            searchBarQuery = searchState.searchBarState.userInput,
            isVisible = searchState.searchBarState is SearchBarState.Opened,
            isOpened = drawerState.isOpen,
            onQueryChange = model::setSearchQuery,
            onSearch = { keyword ->
                if (keyword.length > 1) {
                    // Only queries of two or more characters start a search. "a" is ignored, while
                    // "ab" resets the model's search state and then navigates to the search route
                    // with "ab".
                    model.resetSearch()
                    onNavigateTo(AppRoute.HomeRoute.SearchRoute(keyword))
                }
            },
            onActiveChange = {
                model.setSearchActive(searchState.searchBarState !is SearchBarState.Opened)
            },
            onVoyoClicked = {
                launchAppOrWeb(
                    context,
                    "com.example.streaming",
                    "https://streaming.example/"
                )
            },
            onRefreshClicked = {
                if (!model.connected) model.reportUnavailableOffline()
                else onNavigateTo(AppRoute.HomeRoute.VideoPlayerRoute)
            },
            onBackPressed = onBackPressed,
            onScaffoldClicked = {
                when (route) {
                    "homepage?shouldRefresh={shouldRefresh}" -> {}
                    "category?sectionId={sectionId}&sourceUrl={sourceUrl}" -> {
                        // From a category screen the logo closes the drawer and opens the homepage
                        // with its refresh flag true. On the homepage itself the tap does nothing,
                        // and so does any route not listed.
                        scope.closeDrawer(drawerState)
                        onNavigateTo(AppRoute.HomeRoute.HomepageRoute(true))
                    }

                    "article/{articleId}?articleIDs={articleIDs}" -> {
                        // From an article screen the same happens, but the homepage route is built
                        // with false.
                        scope.closeDrawer(drawerState)
                        onNavigateTo(AppRoute.HomeRoute.HomepageRoute(false))
                    }
                }
            },
            navHost = navController
        ) {
            // The caller's content is drawn first, so the offline banner placed after it in the
            // same Box draws on top, pinned to the bottom edge at full width.
            contentUnder()
            if (searchState.showOfflineModeBanner) {
                OfflineModeBanner(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                ) {
                    // Dismissing or acting on the banner clears the model's search state.
                    model.clearSearchState()
                }
            }
        }
    }
}

/**
 * Stateless apart from focus and keyboard handles: every flag and callback comes from AppBar. The
 * same modifier is reused for the column, the live row and the icon borders, so the scaffold
 * padding applied by the caller reaches all of them.
 */
@Composable
private fun AppBarBody(
    modifier: Modifier,
    navHost: NavHostController,
    searchBarState: SearchBarState,
    searchBarQuery: String,
    isVisible: Boolean,
    isOpened: Boolean,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onActiveChange: () -> Unit,
    onMenuOpened: () -> Unit,
    onRefreshClicked: () -> Unit,
    onVoyoClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onScaffoldClicked: () -> Unit
) {
    // The controller is nullable when no software keyboard is available, hence the safe call when
    // showing it.
    val keyboard = LocalSoftwareKeyboardController.current
    // Remembered so the same requester stays attached to the search field across recompositions; a
    // new one on each pass would lose the link to the focused node.
    val focusRequester = remember { FocusRequester() }

    // Status bar padding is applied before the ratio, so the area below the status bar has
    // width/3.627 height. At 360dp width that is about 99.3dp, which the top row (360/6.028 ≈
    // 59.7dp) and the second row (360/9.106 ≈ 39.5dp) fill almost exactly.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = colorResource(id = R.color.color_app_bar_background))
            .statusBarsPadding()
            .aspectRatio(3.627f)
    ) {
        // The ratio is taken before the padding, so the row's outer height stays width/6.028 and
        // the padding only shrinks the area for the icons.
        Row(
            modifier = Modifier
                .aspectRatio(6.028f)
                .padding(
                    horizontal = dimensionResource(id = R.dimen.padding_normal),
                    vertical = dimensionResource(id = R.dimen.padding_app_bar_vertical)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = R.drawable.ic_stirile_pro_tv_logo),
                contentDescription = stringResource(id = R.string.logo),
                modifier = Modifier.debounceClickable(onClick = onScaffoldClicked),
                contentScale = ContentScale.FillBounds
            )
            // The weighted spacer takes all free width, keeping the logo at the start and pushing
            // the three icons to the end.
            Spacer(modifier = Modifier.weight(1f))
            // Unlike the other icons, this one uses a plain clickable, so each tap launches the
            // external app or web page.
            Image(
                painterResource(id = R.drawable.voyo_colorful),
                contentDescription = stringResource(id = R.string.apk_voyo),
                modifier = Modifier.clickable {
                    onVoyoClicked()
                }
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_app_bar_icons)))
            // isVisible mirrors the search bar being Opened. It switches both the border width and
            // the icon, so the button shows whether search is active.
            Image(
                modifier = Modifier
                    .debounceClickable(onClick = onActiveChange)
                    .then(
                        if (isVisible) modifier.border(
                            dimensionResource(id = R.dimen.border_search_opened),
                            colorResource(id = R.color.color_destructive_primary)
                        )
                        else modifier.border(
                            dimensionResource(id = R.dimen.border_search_closed),
                            colorResource(id = R.color.color_destructive_primary)
                        )
                    ),
                painter = if (isVisible) painterResource(id = R.drawable.ic_search_opened)
                else painterResource(id = R.drawable.iconmonstr_magnifier_thin),
                contentDescription = stringResource(id = R.string.search)
            )
            Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_app_bar_icons)))
            // isOpened is the drawer's open state at composition, so the border and icon follow
            // the drawer rather than the menu flag in AppBar.
            Image(
                modifier = Modifier
                    .debounceClickable(onClick = onMenuOpened)
                    .then(
                        if (isOpened) modifier.border(
                            dimensionResource(id = R.dimen.border_menu_opened),
                            colorResource(id = R.color.color_destructive_primary)
                        )
                        else modifier.border(
                            dimensionResource(id = R.dimen.border_menu_closed),
                            colorResource(id = R.color.color_destructive_primary)
                        )
                    ),
                painter = if (isOpened) painterResource(id = R.drawable.ic_menu_opened)
                else painterResource(id = R.drawable.ic_menu),
                contentDescription = stringResource(id = R.string.menu)
            )
        }
        // Both branches fill the second row at the same 9.106 ratio, so toggling search swaps the
        // live strip for the field without changing the header's height.
        when (searchBarState) {
            is SearchBarState.Closed -> {
                AppBarLiveContent(modifier, onRefreshClicked, onBackPressed, navHost)
            }

            is SearchBarState.Opened -> {
                // focusRequester must be attached before onFocusChanged in this chain so the focus
                // change it triggers on the field reaches the listener.
                AppBarSearchContent(
                    Modifier
                        .focusRequester(focusRequester)
                        .pointerInput(Unit) {
                            // The pointerInput block is keyed on Unit, so recomposition does not
                            // restart it; it requests focus on the field from inside that handler.
                            focusRequester.requestFocus()
                        }
                        .onFocusChanged { focusState ->
                            // Bring up the keyboard as soon as the search field gains focus
                            if (focusState.isFocused) {
                                // Showing the keyboard on gaining focus means the user can type
                                // right after search opens, without a second tap.
                                keyboard?.show()
                            }
                        },
                    searchBarQuery,
                    onQueryChange,
                    onSearch
                )
            }
        }
    }
}

/**
 * Holds its own TextFieldValue for cursor handling but reports every edit upward. The text
 * displayed is this local copy; searchTerm is used for its initial value, the decoration and the
 * search action.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AppBarSearchContent(
    modifier: Modifier,
    searchTerm: String,
    onSearchTermChanged: (String) -> Unit,
    onSearchClicked: (String) -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Created once from the first searchTerm with the cursor at its end, for example "news" gives
    // selection 4. Later changes to searchTerm do not reset it.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = searchTerm,
                selection = TextRange(searchTerm.length)
            )
        )
    }

    // The same ratio and background colour as the live row, so the two rows line up when swapped.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(9.106f),
        color = colorResource(id = R.color.color_destructive_primary)
    ) {
        // Each edit is reported to the caller and then rebuilt with the cursor forced to the end.
        // Typing "c" after "ab" yields "abc" with the cursor at 3, and any selection the user
        // drags is replaced.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                onSearchTermChanged(
                    newValue.text
                )
                textFieldValue = TextFieldValue(
                    text = newValue.text,
                    selection = TextRange(newValue.text.length)
                )
            },
            enabled = true,
            textStyle = TextStyle(
                color = colorResource(id = R.color.color_text_live_button),
                fontSize = fontDimensionResource(R.dimen.search_text_size),
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamilies.default
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    onSearchClicked(
                        searchTerm
                    )
                }
            ),
            singleLine = true,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(colorResource(id = R.color.color_app_bar_background))
        ) {
            // The decoration reads searchTerm, the caller's copy of the query, to decide when to
            // show the placeholder. It shares the field's interactionSource so it reacts to the
            // same focus and press events.
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchTerm,
                innerTextField = it,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                placeholder = {
                    Text(text = stringResource(id = R.string.search))
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                },
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = dimensionResource(id = R.dimen.padding_search_top),
                    bottom = dimensionResource(id = R.dimen.padding_search_bottom)
                )
            )
        }
    }
}

/**
 * Stacks the header above a Box that fills the remaining space. onIconClick is the content slot
 * that the Box invokes in its own BoxScope, which lets the caller align children such as the
 * offline banner.
 */
@Composable
private fun AppBarScreenContent(
    modifier: Modifier,
    onMenuOpened: () -> Unit,
    searchBarState: SearchBarState,
    searchBarQuery: String,
    isVisible: Boolean,
    isOpened: Boolean,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onActiveChange: () -> Unit,
    onVoyoClicked: () -> Unit,
    onRefreshClicked: () -> Unit,
    onBackPressed: () -> Unit,
    onScaffoldClicked: () -> Unit,
    navHost: NavHostController,
    onIconClick: @Composable BoxScope.() -> Unit
) {
    Column {
        AppBarBody(
            modifier,
            navHost,
            searchBarState = searchBarState,
            searchBarQuery = searchBarQuery,
            isVisible = isVisible,
            isOpened = isOpened,
            onQueryChange = onQueryChange,
            onSearch = onSearch,
            onActiveChange = onActiveChange,
            onMenuOpened = onMenuOpened,
            onRefreshClicked = onRefreshClicked,
            onVoyoClicked = onVoyoClicked,
            onBackPressed = onBackPressed,
            onScaffoldClicked = onScaffoldClicked
        )
        // The Box receives the same padded modifier as the header plus fillMaxSize, so it takes
        // the rest of the column.
        Box(modifier = modifier.fillMaxSize()) {
            onIconClick.invoke(this)
        }
    }
}

/**
 * onLiveClick is wired to the caller's refresh handler, so tapping the live title goes through
 * AppBar's connectivity check.
 */
@Composable
fun AppBarLiveContent(
    modifier: Modifier,
    onLiveClick: () -> Unit,
    onBackPressed: () -> Unit,
    navController: NavHostController
) {
    // The composition loads from the raw resource asynchronously; until it is ready the delegate
    // yields null and the animation draws nothing.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.live_animation
        )
    )
    Row(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(9.106f)
            .background(color = colorResource(id = R.color.color_destructive_primary)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The back arrow is hidden only when the current destination's pattern equals the homepage
        // literal; every other route, including a null one, shows it.
        if (navController.currentDestination?.route != "homepage?shouldRefresh={shouldRefresh}") {
            Image(
                painterResource(id = R.drawable.arrow_left),
                contentDescription = stringResource(id = R.string.back),
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.padding_micro))
                    .clickable {
                        onBackPressed()
                    }
            )
        }
        // The weighted spacer pushes the live title and animation to the end of the row, after the
        // optional back arrow.
        Spacer(modifier = modifier.weight(1f))
        // Locale.ROOT keeps the upper-casing independent of the device language, so the title
        // reads the same on every locale.
        val title = stringResource(id = R.string.live).uppercase(Locale.ROOT)
        Text(
            text = title,
            modifier = modifier
                .padding(
                    end = dimensionResource(id = R.dimen.padding_mini)
                )
                .clickable {
                    onLiveClick()
                },
            color = colorResource(id = R.color.color_text_live_button),
            fontSize = fontDimensionResource(R.dimen.live_text_size),
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamilies.default
        )
        // IterateForever loops the animation for as long as the live row is composed, with its
        // size fixed by the spacing_renew dimension.
        LottieAnimation(
            composition = composition,
            modifier = Modifier
                .padding(
                    top = dimensionResource(id = R.dimen.padding_tiny),
                    end = dimensionResource(id = R.dimen.padding_live_animation_end)
                )
                .size(dimensionResource(id = R.dimen.spacing_renew)),
            iterations = LottieConstants.IterateForever
        )
    }
}
