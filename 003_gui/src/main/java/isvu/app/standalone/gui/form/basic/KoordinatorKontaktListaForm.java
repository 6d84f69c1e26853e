/*
 * Lists coordinator contacts in a grid, one column per contact attribute plus the institution name
 * and the generic institution name. The constructor registers the wrapper before binding the
 * columns, because each binding reads koordinatorKontakt. Unlike the single-record form, nothing
 * is prefilled from Globals here, so rows for whatever institutions the query returns are shown.
 * The comment is a plain text column rather than a wrapping text area.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.KoordinatorKontaktWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class KoordinatorKontaktListaForm extends GridForm {
    protected KoordinatorKontaktWrapper koordinatorKontakt;

    public KoordinatorKontaktListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/koordinatorKontaktZaVU/orgJed");

        setWrapper(koordinatorKontakt = new KoordinatorKontaktWrapper(rwec));
        koordinatorKontakt.setDefaultOrderBy();
        // orgJed and orgJed.genOrgJed are fetched because two columns read nazOrgJed through them;
        // removing either takes that path out of the fetch list.
        setFetchFields(new Object[] {koordinatorKontakt, koordinatorKontakt.orgJed, koordinatorKontakt.orgJed.genOrgJed});
    }

    public void setDefaultFormFields() {
        // Keys match those of the single-record form except for the name column, which is
        // F.orgJedNazOrgJed here and F.nazVU there.
        FormField sifVUFF = new TextFormField("F.sifVU", "Ustanova", "", 9, this);
        addFormField(sifVUFF, koordinatorKontakt.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv ustanove", "", 25, this);
        addFormField(orgJedNazOrgJedFF, koordinatorKontakt.orgJed.nazOrgJed);

        FormField nazGenOrgJedFF = new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 19, this);
        addFormField(nazGenOrgJedFF, koordinatorKontakt.orgJed.genOrgJed.nazOrgJed);

        FormField emailKontaktFF = new TextFormField("F.emailKontakt", "Email", "", 20, this);
        addFormField(emailKontaktFF, koordinatorKontakt.emailKontakt);

        FormField telKontaktFF = new TextFormField("F.telKontakt", "Telefon", "", 10, this);
        addFormField(telKontaktFF, koordinatorKontakt.telKontakt);

        String[] valDN = {"D", "N"};
        String[] dispValDaNe = {"Da", "Ne"};
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
        // D and N are stored while Da and Ne are shown, with icons in that order. Published
        // defaults to D and active to N, as in the single-record form.
        FormField objavljenFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.objavljen", "Objavljen kontakt", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "D", false, false, this);
        addFormField(objavljenFF, koordinatorKontakt.objavljen);
        FormField aktivanFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.aktivan", "Aktivni kontakt", "", 3, valDN, dispValDaNe, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        addFormField(aktivanFF, koordinatorKontakt.aktivan);

        FormField komentarFF = new TextFormField("F.komentar", "Komentar", "", 20, this);
        addFormField(komentarFF, koordinatorKontakt.komentar);

    }

}
