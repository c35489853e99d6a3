/*
 * Moxy view showing LifestylePregnancyStep values through BaseMvpView's step commands.
 */
package pregnancyview

import mvp.BaseMvpView
import pregnancystep.LifestylePregnancyStep

interface LifestylePregnancyView : BaseMvpView<LifestylePregnancyStep>
