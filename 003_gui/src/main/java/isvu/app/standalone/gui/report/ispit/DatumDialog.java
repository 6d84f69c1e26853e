package isvu.app.standalone.gui.report.ispit;

import hr.fer.zpm.app.standalone.gui.dialog.BasicDialog;
import hr.fer.zpm.app.standalone.gui.frame.BasicInternalFrame;
import hr.fer.zpm.app.standalone.gui.util.MessageDialog;
import hr.fer.zpm.db.wrapper.DateField;

import java.awt.BorderLayout;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Dijalog za unos datuma.
 */
public class DatumDialog extends BasicDialog {

    // polje za upis datuma
    private JTextField tfDatum = new JTextField(10); 

    // lijevi i desni panel za ispis labela i unosnih polja
    private JPanel left = new JPanel();
    private JPanel right = new JPanel();

    // DateField komponenta sa sadržaje uneseng datuma
    private DateField datum = new DateField();

    // da li je dijalog otkazan
    private boolean canceled = true;

    /**
     * Konstruktor.
     *
     * @param parent glavni prozor (pozivatelj ovog dijaloga)
     * @param title naslov dijaloga
     */
    public DatumDialog(BasicInternalFrame parent, String title) {
        // The dialog is owned by the main frame of the calling internal frame, not by the internal
        // frame itself.
        super(parent.getMainFrame(), title);

        // popunimo lijevi i desni panel
        BoxLayout bl = new BoxLayout(fieldPanel, BoxLayout.X_AXIS);
        // The panel is laid out along X, so the BorderLayout constraints given below have no
        // effect and the panels are placed left to right in the order they are added.
        fieldPanel.setLayout(bl);
        left.add(new JLabel("Datum"));
        right.add(tfDatum);
        fieldPanel.add(left, BorderLayout.WEST);
        fieldPanel.add(right, BorderLayout.CENTER);

        // dodamo gumbe
        addOkCancelButtons();

        // Buttons must be added before finishAdd and pack so that they are part of the measured
        // layout.
        finishAdd();
        pack();
    } //-- DatumDialog

    /**
     * Provjerava da je korisnik unio datum i da je datum ispravnog
     * formata.
     *
     */
    public void ok() {
        // An empty field is rejected before parsing, so the parse step below only ever sees
        // non-empty text.
        if (tfDatum.getText().equals("")) {
            // ako datum nije unesen
            MessageDialog.error("Datum mora biti naveden.");
            return;
        }

        // spremimo datum u pomDate
        try { 
            // Any exception from parsing or from setValue keeps the dialog open, and canceled
            // stays at its previous value.
            Date pomDate = DateField.dateParse(tfDatum.getText(), false);
            datum.setValue(pomDate);

        } catch (Exception e) {
            MessageDialog.error("Neispravno unešena vrijednost " +
                                "(pogrešan tip ili format).");
            return;
        }

        // dijalog nije otkazan
        canceled = false;

        // The flag is cleared only after a successful parse, so a caller that sees isCanceled
        // false can rely on getDateFieldDatum holding the parsed date.
        super.ok();
    } //-- ok

    /**
     * Ponasanje u slucaju otkazivanja dijaloga; potrebno overrideati
     * metodu ok() - canceled je true od instanciranja objekta...
     *
     */
    public void cancel() {
        canceled = true;
        // The close path is the same as for OK; the only difference is that canceled is set to
        // true.
        super.ok();
    } //-- cancel

    /**
     * Vraca vrijednost koja govori da li je dijalog otkazan.
     *
     */
    public boolean isCanceled() {
        // This starts as true, so a dialog that is closed without going through ok() also reports
        // that it was canceled.
        return canceled;
    } //-- isCanceled

    /**
     * Dohvat datuma iz pripadnog povoljnog polja za unos datuma.
     *
     * @return vraca vrijednost danog datuma
     */
    public String getDatum() {
        // This returns the raw text, which may be unparsed or invalid; only getDateFieldDatum
        // reflects a validated value.
        return tfDatum.getText();
    } //-- getDatum

    /**
     * Postavljanje datuma u pripadno povoljno polje za unos datuma.
     *
     * @param datum koji se unosi u povoljno polje za unos datuma
     */
    public void setDatum(String datum) {
        tfDatum.setText(datum);
    } //-- setDatum

    /**
     * Dohvat instance DateField komponente s danim uneseni datumom.
     *
     * @return instanca DateField s danim datumom
     */
    public DateField getDateFieldDatum() {
        // This is the same instance on every call, and it is updated in place by each successful
        // ok().
        return datum;
    } //-- getDateFieldDatum
} //-- class DatumDialog
