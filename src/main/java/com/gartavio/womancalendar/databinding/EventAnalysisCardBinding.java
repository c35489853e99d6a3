package com.gartavio.womancalendar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ui.binding.ViewEventAnalysisCardBinding;

/**
 * Binds view_event_analysis_card for the older event analysis card
 * (statistics/analysis/card/ui/EventAnalysisCardView): the views ViewEventAnalysisCardBinding binds,
 * with its two note rows (the note_item includes under actionNote and stateNote) as note item
 * bindings.
 */
public class EventAnalysisCardBinding extends ViewEventAnalysisCardBinding {

    public final NoteItemBinding actionNote;
    public final NoteItemBinding stateNote;

    public EventAnalysisCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
        this.actionNote = new NoteItemBinding(bindingComponent, super.actionNote);
        this.stateNote = new NoteItemBinding(bindingComponent, super.stateNote);
    }
}
