package jalritro

import mvp.BaseMvpView
import sexstep.ContentBlock

/**
 * The sex-life block: shows its steps one after another and hands the block's result up.
 */
interface SexBlockView : BaseMvpView<ContentBlock>
