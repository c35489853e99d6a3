package ui.pooling

import com.gartavio.womancalendar.R

/** Tag keys under which pooling-container state is kept on views. */
internal object ViewTagIds {
    val poolingContainerListener = R.id.pooling_container_listener_holder_tag
    val isPoolingContainer = R.id.is_pooling_container_tag
}
