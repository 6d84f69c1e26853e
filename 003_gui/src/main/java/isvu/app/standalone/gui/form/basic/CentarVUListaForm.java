/*
 * Builds the grid form for CentarVUWrapper rows, using the same detach pattern on /centarVU/orgJed
 * as the single-row form. The fetch list includes orgJed and mjesto, because the columns for the
 * institution name and the place name are read through them. Six of the nine columns are bound
 * with two extra false flags; only oznCentarVU, nazCentarVU and udaljenOdVU use the plain
 * addFormField call.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.CentarVUWrapper;

public class CentarVUListaForm extends GridForm {

    protected CentarVUWrapper centarVU;
    
    public CentarVUListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Uses the same detach path as CentarVUForm, so rows fetched here and there expand the
        // orgJed subtree alike.
        rwec.setDetachPattern("/centarVU/orgJed/*");
        setWrapper(centarVU = new CentarVUWrapper(rwec));
        centarVU.setDefaultOrderBy();
        // orgJed and mjesto are listed because nazOrgJed and nazMjesto, bound below, are read
        // through them.
        setFetchFields( new Object[] {
         centarVU,
         centarVU.orgJed,
         centarVU.mjesto
        });
    }
    
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "Šifra VU",
            "",
            4,
            this);
        // The two false flags are passed for sifVU, the orgJed name, oznDrzava, postOzn, the
        // mjesto name and ulicaBr.
        addFormField(sifVUFF, centarVU.sifVU, false, false);
        
        FormField orgJedNazOrgJedFF = new TextFormField(
            "F.orgJedNazOrgJed",
            "Naziv visokog učilišta",
            "",
            22,
            this);
        addFormField(orgJedNazOrgJedFF, centarVU.orgJed.nazOrgJed, false, false);
        
        FormField oznCentarVUFF = new TextFormField(
            "F.oznCentarVU",
            "Oznaka centra",
            "",
            4,
            this);
        // The centre code, the centre name and the distance columns take the plain call without
        // the two flags.
        addFormField(oznCentarVUFF, centarVU.oznCentarVU);
        
        FormField nazCentarVUFF = new TextFormField(
            "F.nazCentarVU",
            "Naziv centra",
            "",
            22,
            this);
        addFormField(nazCentarVUFF, centarVU.nazCentarVU);
        
        FormField udaljenOdVUFF = new TextFormField(
            "F.udaljenOdVU",
            "Udaljen od sjedišta VU (km)",
            "",
            4,
            this);
        // The unit appears in the label "(km)" rather than in the suffix argument used by the
        // single-row form.
        addFormField(udaljenOdVUFF, centarVU.udaljenOdVU);
        
        FormField oznDrzavaFF = new TextFormField(
            "F.oznDrzava",
            "Oznaka države",
            "",
            15,
            this);
        addFormField(oznDrzavaFF, centarVU.oznDrzava, false, false);
        
        FormField postOznFF = new TextFormField(
            "F.postOzn",
            "Oznaka mjesta",
            "",
            15,
            this);
        addFormField(postOznFF, centarVU.postOzn, false, false);
        
        FormField mjestoNazMjestoFF = new TextFormField(
            "F.mjestoNazMjesto",
            "Naziv mjesta",
            "",
            20,
            this);
        addFormField(mjestoNazMjestoFF, centarVU.mjesto.nazMjesto, false, false);
        
        FormField ulicaBrFF = new TextFormField(
            "F.ulicaBr",
            "Ulica i kućni broj",
            "",
            20,
            this);
        addFormField(ulicaBrFF, centarVU.ulicaBr, false, false);
        
    }
}
