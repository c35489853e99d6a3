package ru.evtatia.sdk.auth.phone.confirm.presentation;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.ui.compose.TopBarHelpItemKtKt;

// Actions slot of the phone confirmation top bar (PhoneConfirmScreenContent), drawn as the email
// confirmation's TopBarContent draws its own: the help item.
public final class PhoneConfirmTopBar implements Function3 {

    public final Config.ProductType productType;
    public final PhoneConfirmState state;
    public final Function0 onClick;

    public PhoneConfirmTopBar(Config.ProductType productType, PhoneConfirmState state, Function0 onClick) {
        this.productType = productType;
        this.state = state;
        this.onClick = onClick;
    }

    /**
     * Only Content draws the help item, hidden for the WEBBANKIR product and disabled while a
     * request is in progress.
     */
    @Override
    public Object invoke(Object rowScope, Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.state instanceof Content && this.productType != Config.ProductType.WEBBANKIR) {
            TopBarHelpItemKtKt.TopBarHelpItem(this.onClick, !((Content) this.state).isProgress(), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
