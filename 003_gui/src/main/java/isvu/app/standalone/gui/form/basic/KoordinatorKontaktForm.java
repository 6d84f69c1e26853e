/*
 * Provides the single-record form for coordinator contacts, fixed to the institution held in
 * Globals.temUstanova. The constructor registers the wrapper first and then binds the fields,
 * since each binding reads koordinatorKontakt. Before an insert and before a query, the overrides
 * fill the institution code and name from Globals, call wrapperToForm and move focus to the email
 * field. Only the insert path wraps this in disableCheckAreaNode and enableCheckAreaNode for the
 * orgJed path.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.KoordinatorKontaktWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTextArea;

public class KoordinatorKontaktForm extends FreeForm {
    protected KoordinatorKontaktWrapper koordinatorKontakt;

    public KoordinatorKontaktForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The same path is passed to disableCheckAreaNode and enableCheckAreaNode in beforeInsert,
        // so all three strings must change together.
        rwec.setDetachPattern("/koordinatorKontaktZaVU/orgJed");

        setWrapper(koordinatorKontakt = new KoordinatorKontaktWrapper(rwec));
        koordinatorKontakt.setDefaultOrderBy();
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 9, this);
        addFormField(sifVUFF, koordinatorKontakt.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        // The code and name fields are not editable on update; on insert and query they are filled
        // from Globals instead.
        sifVUFF.setUpdateEnabled(false);

        FormField orgJedNazOrgJedFF = new TextFormField("F.nazVU", "", "", 25, this);
        addFormField(orgJedNazOrgJedFF, koordinatorKontakt.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        orgJedNazOrgJedFF.setUpdateEnabled(false);

        FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "", "", 19, this);
        addFormField(nazGenOrgJedFF, koordinatorKontakt.orgJed.genOrgJed.nazOrgJed);
        nazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
        // The generic unit name is read two levels down, through orgJed.genOrgJed, and gets its
        // report name set explicitly.
        nazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");

        simpleLayoutAddNewline();
        FormField emailKontaktFF = new TextFormField("F.emailKontakt", "Email", "", 25, this);
        addFormField(emailKontaktFF, koordinatorKontakt.emailKontakt);

        simpleLayoutAddSpaces(5);
        FormField telKontaktFF = new TextFormField("F.telKontakt", "Telefon", "", 19, this);
        addFormField(telKontaktFF, koordinatorKontakt.telKontakt);

        simpleLayoutAddNewline();
        // D and N are stored while Da and Ne are shown, and the accept and error icons follow the
        // same order.
        String[] valDN = {"D", "N"};
        String[] dispValDaNe = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        FormField objavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljen", "Objavljen kontakt", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        addFormField(objavljenFF, koordinatorKontakt.objavljen);
        simpleLayoutAddSpaces(2);
        // The defaults differ: a new contact starts published (D) but not active (N).
        FormField aktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivan", "Aktivni kontakt", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(aktivanFF, koordinatorKontakt.aktivan);

        simpleLayoutAddNewline();
        // The text area wraps at word boundaries, so long comments break between words rather than
        // mid-word.
        FormField komentarFF = new TextAreaFormField("F.komentar", "Komentar", "", 0, 0, 55, 1, 0, 0, 0, 0, 31, 20, this);
        ((JTextArea) komentarFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea) komentarFF.getValueComponent()).setLineWrap(true);
        addFormField(komentarFF, koordinatorKontakt.komentar);
    }

    @Override
    public void beforeInsert() {
        // Disabling comes before the two setValue calls and enabling comes last. The prefill and
        // focus move therefore run with the node switched off, and it is back on once the method
        // returns.
        disableCheckAreaNode("/koordinatorKontaktZaVU/orgJed");
        // F.sifVU and F.nazVU are the keys given in setDefaultFormFields; the name key is F.nazVU
        // even though its variable is orgJedNazOrgJedFF.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        // This runs only after both values have been set.
        wrapperToForm();
        moveFocus(getFormField("F.emailKontakt"));
        enableCheckAreaNode("/koordinatorKontaktZaVU/orgJed");
    }

    @Override
    public void beforeQuery() {
        // The prefill is the same as in beforeInsert, but without the disable and enable calls
        // around it.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazVU"), Globals.temUstanova.nazOrgJed);
        wrapperToForm();
        moveFocus(getFormField("F.emailKontakt"));
    }

}
