/*
 * Handles a click on one emoji row by looking up the emoji at the holder's position in its
 * adapter's list and passing it to the activity's emoji listener, if one is set.
 */
package app.ui.listeners;

import android.view.View;

import com.briravik.effectlymusicandvideoeditorwitheffects.custom.EmojiListener;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class EmojiHolderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View unused) {
        EditorActivity.EmojiAdapter adapter = holder.outer;
        EmojiListener emojiListener = adapter.activity.emojiListener;
        if (emojiListener != null) {
            // The layout position is read at click time, so the emoji matches where the row is
            // now.
            emojiListener.onEmojiClick(adapter.emojis.get(holder.getLayoutPosition()));
        }
    }

    public final EditorActivity.EmojiAdapter.ViewHolder holder ;

    public EmojiHolderClickListener (EditorActivity.EmojiAdapter.ViewHolder holder) {
        this.holder = holder ;
    }
}
