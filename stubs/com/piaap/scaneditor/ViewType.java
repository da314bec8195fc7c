package com.piaap.scaneditor;

/**
 * Stand-in for the photo-editor overlay library's ViewType: the kind of item that was added,
 * removed or moved on a {@link PhotoEditorView}.
 */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    EMOJI
}
