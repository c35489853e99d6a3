package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.ui.graphics.painter.Painter

/**
 * Left slot variants of a list item. Each painter variant selects a different icon view, and each
 * text variant a different value view. The when in View is exhaustive, so every new subclass needs
 * a branch there.
 */
sealed class ListItemLeft {

    /**
     * Фотография основного размера
     * @param painter изображение
     */
    data class ImagePrimary(
        val painter: Painter
    ) : ListItemLeft()

    /**
     * Вторичное изображение
     * @param painter изображение
     */
    data class ImageSecondary(
        val painter: Painter
    ) : ListItemLeft()

    /**
     * Основная иконка
     * @param painter изображение иконки
     */
    data class VectorPrimary(
        val painter: Painter
    ) : ListItemLeft()

    /**
     * Вторичная иконка
     * @param painter изображение иконки
     */
    data class VectorSecondary(
        val painter: Painter
    ) : ListItemLeft()

    /**
     * Третичная иконка
     * @param painter изображение иконки
     */
    data class VectorTertiary(
        val painter: Painter
    ) : ListItemLeft()

    /**
     * Текстовое значение
     * @param text текст значения
     */
    data class TextPrimary(
        val text: String
    ) : ListItemLeft()

    /**
     * Текстовое значение
     * @param text текст значения
     */
    data class TextSecondary(
        val text: String
    ) : ListItemLeft()

    /**
     * Текстовое значение
     * @param text текст значения
     */
    data class TextCaption(
        val text: String
    ) : ListItemLeft()

}
