package app.ecard;

/** Receives the option tapped in RateDialog (1 to 4, by the dialog's rows). */
public interface OptionSelectedListener {
    void onOptionSelected(int option);
}
