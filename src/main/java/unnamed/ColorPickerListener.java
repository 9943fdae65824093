package unnamed;

/**
 * Holds the answer of ColorPickerDialog.
 */
public interface ColorPickerListener {

    interface Listener {
        /**
         * color is the picked ARGB value, hex the same value as "#AARRGGBB".
         */
        void onColorSelected(int color, String hex);

        void onCancel();
    }
}
