/*
 * Builds a grid form that lists course rows from a PredWrapper. The constructor runs three steps
 * in a fixed order. setDefaultWrapper creates the wrapper with an expand constraint and a list of
 * columns to fetch. setDefaultFormFields then binds one form field to each of those columns, and
 * addToForm runs last, once every field exists. How the two yes/no columns are shown depends on
 * the GUI version reported by GUIApplicationContext.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.PredWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class PredListaForm extends GridForm{
    
    /**
     * Null until setDefaultWrapper assigns it, and setDefaultFormFields dereferences it, so any
     * subclass override of setDefaultWrapper must still assign this field.
     */
    protected PredWrapper pred;
    
    /**
     * The order matters: setDefaultFormFields reads pred's columns and would throw a
     * NullPointerException if it ran before setDefaultWrapper, and addToForm comes after the last
     * field is registered.
     */
    public PredListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // The pattern joins two paths with '|', one under the orgJed relation and one under
        // ISCEDPolje, and it is set before the constraint is handed to the PredWrapper
        // constructor.
        rwec.setDetachPattern("/pred/orgJed/*|/pred/ISCEDPolje/*"); 
        // Assigns the field and registers the same instance with the form in one expression, so
        // the form and setDefaultFormFields share a single wrapper.
        setWrapper(pred = new PredWrapper(rwec));
        pred.setDefaultOrderBy();
        // Seventeen columns, some reached through the related orgJed, orgJedIzv, najUzaOrgJed and
        // ISCEDPolje wrappers; this list and the columns bound in setDefaultFormFields currently
        // match one to one, so keep them in step when adding a field.
        setFetchFields(new Object[] { 
                pred.sifVU,
                pred.orgJed.nazOrgJed,
                pred.sifOrgJedIzv,
                pred.orgJedIzv.nazOrgJed, 
                pred.sifPred,
                pred.kratPred,
                pred.nazPred, 
                pred.ulaziProsjek,
                pred.polazeSe,
                pred.komentarPred,
                pred.urlPred,
                pred.sifNajUzaOrgJed,
                pred.najUzaOrgJed.nazOrgJed,
                pred.sifISCEDPolje,
                pred.ISCEDPolje.oznISCEDPolje,
                pred.ISCEDPolje.nazISCEDPolje,
                pred.ECTSBod
        });
    }

    /**
     * Binds a field to each fetched column in display order; some calls pass false as a third
     * argument to addFormField, while others use the two-argument form.
     */
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište","", 13, this);
        addFormField(sifVUFF, pred.sifVU);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 30, this);
        addFormField(orgJedNazOrgJedFF, pred.orgJed.nazOrgJed, false);

        FormField sifOrgJedIzvFF = new TextFormField("F.sifOrgJedIzv", "VU koje izvodi nastavu", "", 19, this);
        addFormField(sifOrgJedIzvFF, pred.sifOrgJedIzv);

        FormField nazOrgJedIzvFF = new TextFormField("F.nazOrgJedIzv", "Naziv VU koje izvodi nastavu", "", 30, this);
        addFormField(nazOrgJedIzvFF, pred.orgJedIzv.nazOrgJed);

        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet","", 9, this);
        addFormField(sifPredFF, pred.sifPred);

        FormField kratPredFF = new TextFormField("F.kratPred", "Kratica predmeta","", 15, this);
        addFormField(kratPredFF, pred.kratPred);

        FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta","", 30, this);
        addFormField(nazPredFF, pred.nazPred);
        
        // Version 1 shows the two yes/no columns as text fields with numeric argument 2; any other
        // version shows them as combo boxes.
        if (GUIApplicationContext.getGuiVersion() == 1) {
            FormField ulaziProsjekFF = new TextFormField("F.ulaziProsjek", "Ulazi u prosjek", "", 2, this);
            addFormField(ulaziProsjekFF, pred.ulaziProsjek, false);
            
            FormField polazeSeFF = new TextFormField("F.polazeSe", "Polaže se", "", 2, this);
            addFormField(polazeSeFF, pred.polazeSe, false);
        } else {
            // values1, displayValues and the icon array are parallel by index: stored "D" appears
            // as "Da" with yesIcon, and "N" as "Ne" with noIcon; both combo boxes pass "D" right
            // after these arrays.
            String[] values1 =  { "D", "N" };
            String[] displayValues = { "Da", "Ne"};

            ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
            ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
            
            // Unlike the version 1 branch, these combo fields are added with the two-argument
            // addFormField.
            FormField ulaziProsjekFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.ulaziProsjek", "Ulazi u prosjek", 
                    "", 10, values1, 
                    displayValues, new Icon[] { yesIcon, noIcon }, 
                    "D", false, false, this);
            addFormField(ulaziProsjekFF, pred.ulaziProsjek);
            
            FormField polazeSeFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.polazeSe", "Polaže se", 
                    "", 6, values1, 
                    displayValues, new Icon[] { yesIcon, noIcon }, 
                    "D", false, false, this);
            addFormField(polazeSeFF, pred.polazeSe);
        }
        
        // The three ISCED fields bind the code column on pred, plus the mark and the name reached
        // through the ISCEDPolje relation, which is the same relation named in the detach pattern.
        FormField sifISCEDPoljeFF = new TextFormField("F.sifISCEDPolje", "Šifra ISCED polja", "", 5, this);
        addFormField(sifISCEDPoljeFF, pred.sifISCEDPolje, false);
        
        FormField oznISCEDPoljeFF = new TextFormField("F.oznISCEDPolje", "Oznaka ISCED polja", "", 5, this);
        addFormField(oznISCEDPoljeFF, pred.ISCEDPolje.oznISCEDPolje, false);
        
        FormField nazISCEDPoljeFF = new TextFormField("F.nazISCEDPolje", "Naziv ISCED polja", "", 25, this);
        addFormField(nazISCEDPoljeFF, pred.ISCEDPolje.nazISCEDPolje, false);
        
        
        FormField komentarPredFF = new TextFormField("F.komentarPred", "Komentar","", 30, this);
        addFormField(komentarPredFF, pred.komentarPred, false);

        FormField urlPredFF = new TextFormField("F.urlPred", "Web adresa predmeta","", 30, this);
        addFormField(urlPredFF, pred.urlPred, false);

        FormField sifNajUzaOrgJedFF = new TextFormField("F.sifNajUzaOrgJed", "Najuža ustrojst. jed. predmeta","", 26, this);
        addFormField(sifNajUzaOrgJedFF, pred.sifNajUzaOrgJed, false);

        FormField najUzaOrgJedNazOrgJedFF = new TextFormField("F.najUzaOrgJedNazOrgJed", "Naziv najuže ustrojst. jed. predmeta","", 30, this);
        addFormField(najUzaOrgJedNazOrgJedFF, pred.najUzaOrgJed.nazOrgJed, false);

        // ECTSBod is the last column fetched and the last field added, which completes the
        // one-to-one match with setFetchFields.
        FormField ECTSBodFF = new TextFormField("F.ECTSBod", "ECTS bodovi","", 12, this);
        addFormField(ECTSBodFF, pred.ECTSBod);
    }
    
}
