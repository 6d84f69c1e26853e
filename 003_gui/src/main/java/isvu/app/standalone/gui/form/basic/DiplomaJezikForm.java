/*
 * Single-record form for a DiplomaJezikWrapper row. It shows sifDiplomaJezik, then the sifVrDokum
 * and oznJezik codes, each followed by the name from the related vrDokum or jezik wrapper, and an
 * XSL column in a multi-line text area. The constructor creates the wrapper before binding because
 * each addFormField call reads diplomaJezik. The XSL area is switched to unwrapped monospaced text
 * before it is bound.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.ControlButton;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplomaJezikWrapper;

import java.awt.Font;

import javax.swing.JTextArea;

//! Definicija klase forme dokumenta na jeziku.
public class DiplomaJezikForm extends FreeForm {
    protected DiplomaJezikWrapper diplomaJezik;

    protected ControlButton ucitaj;
    protected ControlButton spremi;

    //! Konstruktor.
    public DiplomaJezikForm(FormFrame parent) {
        super(parent);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper(diplomaJezik = new DiplomaJezikWrapper());
        diplomaJezik.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifDiplomaJezikFF =
                new TextFormField("F.sifDiplomaJezik", "Šifra", "", 3, this);
        // Only the key field passes the extra false argument; the remaining columns use the
        // two-argument overload.
        addFormField(sifDiplomaJezikFF, diplomaJezik.sifDiplomaJezik, false);
        simpleLayoutAddNewline();

        FormField sifVrDokumFF = new TextFormField("F.sifVrDokum",
                "Vrsta dokumenta", "", 3, this);

        addFormField(sifVrDokumFF, diplomaJezik.sifVrDokum);

        FormField nazVrDokumFF = new TextFormField("F.nazVrDokum", "", "",
                30, this);
        addFormField(nazVrDokumFF, diplomaJezik.vrDokum.nazVrDokum);
        simpleLayoutAddNewline();

        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik",
                "", 3, this);
        addFormField(oznJezikFF, diplomaJezik.oznJezik);

        FormField jezikNazJezikFF = new TextFormField("F.jezikNazJezik", "",
                "", 30, this);
        addFormField(jezikNazJezikFF, diplomaJezik.jezik.nazJezik);
        simpleLayoutAddNewline();

        FormField XSLFF = new TextAreaFormField("F.XSL", "XSL", "", 0, 0,
                34, 20, 0, 0, 0, 0, 30, 20, this);

        // XSL se prikazuje bez prijeloma redaka, manjim monospaced fontom
        ((JTextArea) XSLFF.getValueComponent()).setWrapStyleWord(false);
        ((JTextArea) XSLFF.getValueComponent()).setLineWrap(false);

        // Derived from the area's current font with the style kept and the size reduced by one, so
        // a 12-point font becomes 11-point monospaced. The casts assume the value component is a
        // JTextArea, otherwise ClassCastException is thrown.
        Font font = ((JTextArea) XSLFF.getValueComponent()).getFont();
        Font monoFont = new java.awt.Font("monospaced", font.getStyle(),
                font.getSize() - 1);
        ((JTextArea) XSLFF.getValueComponent()).setFont(monoFont);

        addFormField(XSLFF, diplomaJezik.XSL);

        simpleLayoutAddNewline(2);
    }
}
