/*
 * The text and colour travel in the arguments Bundle, which the fragment manager restores when it
 * recreates the fragment. The listener is only a field, so a recreated dialog has none until
 * setOnTextEditorListener is called again, and until then every callback is skipped. onViewCreated
 * fills the editor from the arguments, and later taps update colorCode.
 */
package com.briravik.effectlymusicandvideoeditorwitheffects.custom;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briravik.effectlymusicandvideoeditorwitheffects.R;
import com.briravik.effectlymusicandvideoeditorwitheffects.adapters.ColorPickerAdapter;

/**
 * Full-screen dialog to type a text and pick its colour, for a new text or to change one. Done
 * hands the words and colour to {@link TextEditor#onDone}; Cancel, Back, or Done with no words
 * calls {@link TextEditor#onCancel}.
 */
public class TextEditorDialogFragment extends DialogFragment {
    public static final String TAG = TextEditorDialogFragment.class.getSimpleName();
    /**
     * Argument keys for the starting text and colour.
     */
    private static final String EXTRA_INPUT_TEXT = "extra_input_text";
    private static final String EXTRA_COLOR_CODE = "extra_color_code";

    private EditText addTextEditText;
    /**
     * Starts from the arguments, changes with each colour picked, and is the value onDone
     * receives.
     */
    private int colorCode;
    private TextEditor textEditor;

    /**
     * Opens the dialog empty, with white as the colour.
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity) {
        return show(appCompatActivity, "", Color.WHITE);
    }

    /**
     * Opens the dialog filled with an existing text and its colour.
     */
    public static TextEditorDialogFragment show(@NonNull AppCompatActivity appCompatActivity, @NonNull String inputText, int colorCode) {
        // Values are put in arguments rather than fields so they outlive a recreation of the
        // fragment.
        Bundle args = new Bundle();
        args.putString(EXTRA_INPUT_TEXT, inputText);
        args.putInt(EXTRA_COLOR_CODE, colorCode);
        TextEditorDialogFragment fragment = new TextEditorDialogFragment();
        fragment.setArguments(args);
        // Returns the shown fragment so the caller can set the listener. The callbacks run only on
        // taps, so setting it right after show is enough.
        fragment.show(appCompatActivity.getSupportFragmentManager(), TAG);
        return fragment;
    }

    public void setOnTextEditorListener(TextEditor textEditor) {
        this.textEditor = textEditor;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_text_editor, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addTextEditText = view.findViewById(R.id.add_text_edit_text);
        Bundle args = requireArguments();
        // White is used if the arguments have no colour.
        colorCode = args.getInt(EXTRA_COLOR_CODE, Color.WHITE);
        addTextEditText.setText(args.getString(EXTRA_INPUT_TEXT, ""));
        addTextEditText.setTextColor(colorCode);
        // Puts the cursor after any existing text, so typing continues it.
        addTextEditText.setSelection(addTextEditText.getText().length());
        addTextEditText.requestFocus();

        RecyclerView colorPickerView = view.findViewById(R.id.add_text_color_picker_recycler_view);
        colorPickerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorPickerView.setHasFixedSize(true);
        ColorPickerAdapter colorPickerAdapter = new ColorPickerAdapter(requireActivity());
        // The picked colour is stored for onDone and shown on the text right away.
        colorPickerAdapter.setOnColorPickerClickListener(pickedColor -> {
            colorCode = pickedColor;
            addTextEditText.setTextColor(pickedColor);
        });
        colorPickerView.setAdapter(colorPickerAdapter);

        view.findViewById(R.id.add_text_cancel_tv).setOnClickListener(v -> {
            // The keyboard is hidden before dismissing, while the EditText still has its window
            // token.
            hideKeyboard();
            dismiss();
            // dismiss() does not run the fragment's onCancel, so the listener is told here and is
            // not called twice.
            if (textEditor != null) {
                textEditor.onCancel();
            }
        });
        view.findViewById(R.id.add_text_done_tv).setOnClickListener(v -> {
            hideKeyboard();
            dismiss();
            // The text is read after dismiss, which the EditText still holds at this point.
            String inputText = addTextEditText.getText().toString();
            if (textEditor != null) {
                // Whitespace-only input counts as empty: "  " trims to "", so onCancel is called
                // instead of onDone.
                if (inputText.trim().isEmpty()) {
                    textEditor.onCancel();
                } else {
                    textEditor.onDone(inputText, colorCode);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, and the window is set up in onStart because the dialog's window
        // exists by then.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The window fills the screen, its own background is made transparent, and the
            // keyboard opens with the dialog.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Back or a tap outside.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (textEditor != null) {
            textEditor.onCancel();
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        // The null check skips hiding the keyboard when the service is not available.
        if (imm != null) {
            imm.hideSoftInputFromWindow(addTextEditText.getWindowToken(), 0);
        }
    }

    /**
     * What the dialog ends with.
     */
    public interface TextEditor {
        /**
         * inputText is passed untrimmed, exactly as typed.
         */
        void onDone(String inputText, int colorCode);

        void onCancel();
    }
}
