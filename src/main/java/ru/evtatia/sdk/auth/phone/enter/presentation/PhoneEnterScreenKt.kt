/*
 * Builds a phone-entry form in Compose and reports the entered number through callbacks.
 * PhoneEnterScreen sets up the scaffold and the notice snackbar, and draws the form only when the
 * state is Content. ContentState keeps the typed number in saveable state and recomputes validity
 * on each edit or country change. It then hands both the number and its validity to ButtonBlock,
 * whose primary button sends the number to onActionClick. Validity comes from isValidPhone, which
 * checks only for non-empty text during password recovery and otherwise asks libphonenumber
 * whether the number is possible.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import button.FlatButton
import button.PrimaryButton
import com.google.i18n.phonenumbers.PhoneNumberUtil
import kotlinx.coroutines.flow.Flow
import links.LinkText
import notice.Notice
import notice.NoticeHost
import notice.ObserveNotices
import notice.rememberNoticeState
import res.R
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.utils.phoneNumberUtil
import textfield.InputField
import theme.AppTheme
import topbar.compose.TitleTopBar

// Removes everything except digits and '+'
private val nonDigitsRegex = "[^\\d+]".toRegex()

// Leading Russian country prefix: +7, 7 or 8
private val phonePrefixRegex = "^(\\+7|7|8)".toRegex()


/**
 * Shows a single-line phone field whose prefix, placeholder text and placeholder char go to
 * MaskedInputFormatter as the visual transformation, so they affect only how the text is
 * displayed. Edits go straight to onPhoneChanged, and the caller decides what value is stored.
 */
@Composable
internal fun PhoneInputView(
    phone: String,
    prefix: String,
    modifier: Modifier = Modifier,
    placeholderText: String = "000 000 00 00",
    placeholderChar: Char = '0',
    label: String? = null,
    enabled: Boolean = true,
    onPhoneChanged: (String) -> Unit
) {
    InputField(
        value = phone,
        onValueChange = onPhoneChanged,
        modifier = modifier,
        label = label,
        enabled = enabled,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        visualTransformation = MaskedInputFormatter(prefix, placeholderText, placeholderChar),
        singleLine = true
    )

}

/**
 * The primary button is enabled only when valid is true and shows progress while the content is
 * busy. The secondary button and the terms link appear only in the cases tested below.
 */
@Composable
private fun ButtonBlock(
    contentState: Content,
    phone: String,
    valid: Boolean,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            stringResource(
                id = R.string.phone_enter_action
            ),
            Modifier
                .padding(
                    start = AppTheme.dimens.spaceM, top = AppTheme.dimens.spaceXL,
                    end = AppTheme.dimens.spaceM, bottom = AppTheme.dimens.spaceM
                )
                .fillMaxWidth(),
            progress = contentState.isProgress,
            enabled = valid,
            onClick = { onActionClick(phone) },
        )
        // The secondary action exists only for password recovery, where it is wired to
        // onPhoneDisabledClick.
        if (type == ProcessType.PASSWORD_RECOVERY) {
            FlatButton(
                stringResource(
                    id = R.string.phone_enter_secondary_action
                ),
                Modifier
                    .padding(
                        start = AppTheme.dimens.spaceM,
                        end = AppTheme.dimens.spaceM, bottom = AppTheme.dimens.spaceM
                    )
                    .fillMaxWidth(),
                onClick = onPhoneDisabledClick
            )
        }
        // All four conditions must hold: config present, identification accessible, the LOGIN_SBER
        // process type and an ACCOUNT_CREATED link status. If any one fails, no terms link is
        // drawn.
        if (config != null && config.identificationAccessible && config.processType == Config.ProcessType.LOGIN_SBER && status == OauthResult.OauthLinkStatus.ACCOUNT_CREATED) {
            LinkText(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.spaceM)
                    .padding(horizontal = AppTheme.dimens.spaceM),
                text = stringResource(
                    id = R.string.phone_enter_terms
                ),
                style = AppTheme.typography.caption.copy(
                    color = AppTheme.colors.type.secondary,
                    textAlign = TextAlign.Center
                ),
                onTextUrlClick = onUrlClick
            )
        }
    }
}

/**
 * Owns the phone text and its validity flag, picks the masked or plain input depending on
 * epsClient, and shows the country hint outside password recovery.
 */
@Composable
internal fun ContentState(
    contentState: Content,
    config: Config?,
    type: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    epsClient: Boolean,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    // The initial value is computed once and survives recreation. A null predefined phone becomes
    // empty. For "+7 (912) 345-67-89", removing non-digits gives "+79123456789", and stripping the
    // anchored prefix then gives "9123456789". A leading 8 or 7 is stripped the same way whichever
    // country is selected.
    val phoneState = rememberSaveable {
        mutableStateOf(phonePrefixRegex.replace(nonDigitsRegex.replace(contentState.predefinedPhone ?: "", ""), ""))
    }
    // Validity is computed from the current value when the country changes and when the text is edited. It is
    // kept with plain remember, so it is rebuilt from the saved phone after recreation.
    val validState = remember(contentState.selectedCountry.countryCode) { mutableStateOf(phoneState.value.isValidPhone(contentState.selectedCountry.countryCode, type)) }

    // Used only by the masked input: it keeps digits and '+' before storing, so "912-34" is stored
    // as "91234", then rechecks validity against the selected country.
    fun notifyPhoneChanged(value: String) {
        phoneState.value = value.replace(nonDigitsRegex, "")
        validState.value = phoneState.value.isValidPhone(contentState.selectedCountry.countryCode, type)
    }

    Column(
        modifier = Modifier
            .fillMaxSize(),

        ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            // The change-phone flow gets its own title; every other process type shares one.
            val text = if (type == ProcessType.CHANGE_PHONE) {
                stringResource(
                    id = R.string.phone_enter_change_title
                )
            } else {
                stringResource(
                    id = R.string.phone_enter_title
                )
            }
            Text(
                text,
                modifier = Modifier.padding(horizontal = AppTheme.dimens.spaceM),
                style = AppTheme.typography.title3
            )
            // The masked field shows the country prefix followed by a space. Its label includes
            // the country title, and it stores the cleaned digits.
            if (epsClient) {
                PhoneInputView(
                    phone = phoneState.value,
                    prefix = contentState.selectedCountry.phonePrefix + " ",
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.spaceM,
                        top = AppTheme.dimens.spaceM,
                        end = AppTheme.dimens.spaceM
                    ),
                    placeholderText = "000 000-00-00",
                    label = stringResource(
                        id = R.string.phone_enter_country_label,
                        contentState.selectedCountry.title
                    ),
                    enabled = !contentState.isProgress,
                    onPhoneChanged = { notifyPhoneChanged(it) }
                )
            } else {
                // The plain field stores the text exactly as typed, spaces and dashes included,
                // and validates that raw text. libphonenumber's parse accepts such formatting.
                InputField(
                    value = phoneState.value,
                    onValueChange = {
                        phoneState.value = it
                        validState.value = phoneState.value.isValidPhone(contentState.selectedCountry.countryCode, type)
                    },
                    modifier = Modifier.padding(
                        start = AppTheme.dimens.spaceM,
                        top = AppTheme.dimens.spaceM,
                        end = AppTheme.dimens.spaceM
                    ),
                    label = stringResource(
                        id = R.string.phone_enter_label
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone
                    ),
                    enabled = !contentState.isProgress,
                    singleLine = true,
                )
            }
            // The hint works as a button that opens country selection, and it is disabled while a
            // request is in progress.
            if (type != ProcessType.PASSWORD_RECOVERY) {
                val hintText = stringResource(
                    id = R.string.phone_enter_hint
                )
                Text(
                    hintText,
                    modifier = Modifier
                        .padding(AppTheme.dimens.spaceS)
                        .padding(horizontal = AppTheme.dimens.spaceM)
                        .clickable(
                            enabled = !contentState.isProgress,
                            role = Role.Button,
                            onClick = onCountryClick
                        ),
                    color = AppTheme.colors.theme.tints.primary,
                    style = AppTheme.typography.body
                )
            }
        }

        // Reading both states here makes ButtonBlock recompose whenever the text or its validity
        // changes.
        val text2 = phoneState.value
        val valid = validState.value
        ButtonBlock(contentState, text2, valid, config, type, status, onActionClick, onPhoneDisabledClick, onUrlClick)
    }

}


@Composable
internal fun PhoneEnterScreen(
    state: PhoneEnterState,
    notices: Flow<Notice>,
    config: Config?,
    processType: ProcessType,
    status: OauthResult.OauthLinkStatus?,
    epsClient: Boolean,
    onBack: () -> Unit,
    onCountryClick: () -> Unit,
    onActionClick: (String) -> Unit,
    onPhoneDisabledClick: () -> Unit,
    onUrlClick: (String) -> Unit) {
    // The snackbar host is remembered so notices are not lost on recomposition. Each notice
    // collected from the flow is shown through the notice state built on that host.
    val snackbarHostState = remember { SnackbarHostState() }
    val noticeState = rememberNoticeState(snackbarHostState)
    ObserveNotices(notices) { notice -> noticeState.show(notice) }
    Scaffold(
        modifier = Modifier.imePadding(),
        topBar = { TitleTopBar(title = "", onNavigationClick = onBack) },
        snackbarHost = { NoticeHost(snackbarHostState, noticeState) },
        backgroundColor = AppTheme.colors.background.default,
    ) {
        // Nothing is drawn in the body until the form's content is there.
        if (state is Content) {
            ContentState(state, config, processType, status, epsClient, onCountryClick, onActionClick, onPhoneDisabledClick, onUrlClick)
        }
    }
}

/**
 * For any process other than password recovery, the text is parsed with the given region code and
 * must yield exactly IS_POSSIBLE. IS_POSSIBLE_LOCAL_ONLY, TOO_SHORT and the other results count as
 * invalid. For example, "9123456789" with region "RU" is possible, while "123" is too short. The
 * check looks at length only, not at whether the number is actually assigned.
 */
private fun String.isValidPhone(regionCode: String?, processType: ProcessType): Boolean = when (processType) {
    ProcessType.PASSWORD_RECOVERY -> this.isNotEmpty()
    else -> try {
        phoneNumberUtil.isPossibleNumberWithReason(phoneNumberUtil.parse(this, regionCode)) ==
            PhoneNumberUtil.ValidationResult.IS_POSSIBLE
    } catch (e: Exception) {
        // Parse failures, such as empty text, land here and make the number invalid instead of
        // throwing into composition.
        false
    }
}
