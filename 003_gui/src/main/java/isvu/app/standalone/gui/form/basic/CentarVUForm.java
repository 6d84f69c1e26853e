/*
 * Builds a free-layout form for one CentarVUWrapper row whose wrapper detaches everything under
 * /centarVU/orgJed. Fields are laid out in labelled pairs or triples per line, for example code
 * plus name. Before insert and before query, the form fills sifVU and the orgJed name from
 * Globals.temUstanova, then moves focus to oznCentarVU. On insert, it also switches off the check
 * on the orgJed node while doing so. The hooks find fields by their "F." names, so those names
 * must stay in step with setDefaultFormFields.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.basic.CentarVUWrapper;

public class CentarVUForm extends FreeForm {

    protected CentarVUWrapper centarVU;
    
    public CentarVUForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The detach pattern is passed into the wrapper's constructor, so it has to be built
        // before the wrapper. Its path matches the node that beforeInsert disables and re-enables.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setDetachPattern("/centarVU/orgJed/*");
        setWrapper(centarVU = new CentarVUWrapper(rwec));
        centarVU.setDefaultOrderBy();
    }
    
    public void setDefaultFormFields() {
        // The "F.sifVU" name is looked up again by getFormField in both hooks, so renaming it here
        // breaks them.
        FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "Visoko učilište",
            "",
            4,
            this);
        addFormField(sifVUFF, centarVU.sifVU);
        // Fields sharing a line carry a tooltip naming their part, because only the first field of
        // each line has a label.
        sifVUFF.setDefaultToolTip("Šifra");

        FormField orgJedNazOrgJedFF = new TextFormField(
            "F.orgJedNazOrgJed",
            "",
            "",
            25,
            this);
        // This value is read through the orgJed related wrapper, the same subtree that the detach
        // pattern covers.
        addFormField(orgJedNazOrgJedFF, centarVU.orgJed.nazOrgJed);
        orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        
        FormField oznCentarVUFF = new TextFormField(
            "F.oznCentarVU",
            "Oznaka i naziv centra",
            "",
            4,
            this);
        addFormField(oznCentarVUFF, centarVU.oznCentarVU);
        oznCentarVUFF.setDefaultToolTip("Oznaka");

        FormField nazCentarVUFF = new TextFormField(
            "F.nazCentarVU",
            "",
            "",
            25,
            this);
        addFormField(nazCentarVUFF, centarVU.nazCentarVU);
        nazCentarVUFF.setDefaultToolTip("Naziv");
        simpleLayoutAddNewline();
        
        // The third text argument is " km" here, while it is empty on every other field in this
        // form.
        FormField udaljenOdVUFF = new TextFormField(
            "F.udaljenOdVU",
            "Udaljen od sjedišta visokog učilišta",
            " km",
            4,
            this);
        addFormField(udaljenOdVUFF, centarVU.udaljenOdVU);
        simpleLayoutAddNewline();
        
        FormField oznDrzavaFF = new TextFormField(
            "F.oznDrzava",
            "Država i mjesto",
            "",
            3,
            this);
        addFormField(oznDrzavaFF, centarVU.oznDrzava);
        oznDrzavaFF.setDefaultToolTip("Oznaka države");

        FormField postOznFF = new TextFormField(
            "F.postOzn",
            "",
            "",
            6,
            this);
        addFormField(postOznFF, centarVU.postOzn);
        postOznFF.setDefaultToolTip("Poštanski broj");

        FormField mjestoNazMjestoFF = new TextFormField(
            "F.mjestoNazMjesto",
            "",
            "",
            18,
            this);
        addFormField(mjestoNazMjestoFF, centarVU.mjesto.nazMjesto);
        mjestoNazMjestoFF.setDefaultToolTip("Naziv mjesta");
        simpleLayoutAddNewline();
        
        FormField ulicaBrFF = new TextFormField(
            "F.ulicaBr",
            "Ulica i kućni broj",
            "",
            27,
            this);
        addFormField(ulicaBrFF, centarVU.ulicaBr);
        simpleLayoutAddNewline();        
    }
    
    @Override
    public void beforeInsert() {
        // The orgJed node check stays disabled only while the two institution fields are filled
        // and the form is refreshed. It is turned back on after focus moves.
        disableCheckAreaNode("/centarVU/orgJed");
        
        // Both values come from Globals.temUstanova: sifOrgJed goes to the code field and
        // nazOrgJed goes to the name field.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed );
        // wrapperToForm is called only after both setValue calls.
        wrapperToForm();
        moveFocus(getFormField("F.oznCentarVU"));
        
        // This call must pair with the disable at the top, or the orgJed node check would remain
        // off after the insert setup.
        enableCheckAreaNode("/centarVU/orgJed");
    }
    
    @Override
    public void beforeQuery() {
        // beforeQuery repeats the same prefill and focus move, but without toggling the orgJed
        // node check.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.orgJedNazOrgJed"), Globals.temUstanova.nazOrgJed );
        wrapperToForm();
        moveFocus(getFormField("F.oznCentarVU"));
    }
}
