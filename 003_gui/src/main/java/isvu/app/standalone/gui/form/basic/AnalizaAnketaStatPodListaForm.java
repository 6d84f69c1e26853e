/*
 * Sets up a GridForm listing AnalizaAnketaStatPodWrapper records. The constructor fixes the order
 * of setup. setDefaultWrapper creates the wrapper and names the objects to fetch.
 * setDefaultFormFields binds each field to a member of that wrapper or of its nested
 * izvedbaAnketa, orgJed and vrStatPod objects. addToForm runs only after every field is
 * registered. The protected wrapper field is the state the two setup methods share.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextAreaFormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.AnalizaAnketaStatPodWrapper;

import javax.swing.JTextArea;

public class AnalizaAnketaStatPodListaForm extends GridForm {

    /**
     * Set only in setDefaultWrapper, and every addFormField call below reads members through it,
     * so it must be non-null before setDefaultFormFields runs.
     */
    protected AnalizaAnketaStatPodWrapper analizaAnketaStatPod;

// constructor
    
    public AnalizaAnketaStatPodListaForm(FormFrame frame) {
        super(frame);
        // Order matters here: setDefaultFormFields dereferences analizaAnketaStatPod, which stays
        // null until this call, so swapping the two calls would throw a NullPointerException.
        setDefaultWrapper();
        setDefaultFormFields();
        // Runs only after every field has been passed to addFormField.
        addToForm();
    }
    
// setDefaultWrapper

    public void setDefaultWrapper() {
        // The assignment inside the argument makes the protected field and the form's wrapper one
        // object, so the members bound below belong to the wrapper the form was given.
        setWrapper(analizaAnketaStatPod = new AnalizaAnketaStatPodWrapper());
        analizaAnketaStatPod.setDefaultOrderBy();
        // Lists the wrapper plus the nested objects that setDefaultFormFields reads from, which
        // are izvedbaAnketa, orgJed and vrStatPod.
        setFetchFields(new Object[]{
            analizaAnketaStatPod,
            analizaAnketaStatPod.izvedbaAnketa,
            analizaAnketaStatPod.orgJed,
            analizaAnketaStatPod.vrStatPod,
        });
    }    

// setDefaultFormFields
    
    public void setDefaultFormFields() {
        // Each field takes the same two steps: build it with its "F." name, a caption and this
        // form, then bind it with addFormField to one wrapper member. The fields from sifAnketa
        // through rbrElustNast read the top-level wrapper directly.
        FormField sifAnketaFF = new TextFormField("F.sifAnketa", "Šifra ankete", "", 4, this);
        addFormField(sifAnketaFF, analizaAnketaStatPod.sifAnketa);
    
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 2, this);
        addFormField(akGodinaFF, analizaAnketaStatPod.akGodina);

        FormField oznElUstNastFF = new TextFormField("F.oznElUstNast", "Oznaka elementa ustroja nastave", "", 2, this);
        addFormField(oznElUstNastFF, analizaAnketaStatPod.oznElUstNast);

        FormField rbrElustNastFF = new TextFormField("F.rbrElustNast", "Redni broj elementa ustroja nastave", "", 2, this);
        addFormField(rbrElustNastFF, analizaAnketaStatPod.rbrElustNast);

        // XMLPrezentRez is shown in a TextAreaFormField rather than a one-line field. Its value
        // component is cast to JTextArea, so the cast throws ClassCastException if that component
        // is ever of another type.
        FormField izvedbaAnketaXMLPrezentRezFF = new TextAreaFormField("F.izvedbaAnketaXMLPrezentRez", "", "", 5, 20, 7, 2, 5, 1, 5, 30, 31, 20, this);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setWrapStyleWord(true);
        ((JTextArea)izvedbaAnketaXMLPrezentRezFF.getValueComponent()).setLineWrap(true);
        addFormField(izvedbaAnketaXMLPrezentRezFF, analizaAnketaStatPod.izvedbaAnketa.XMLPrezentRez);    

        FormField sifOrgJedFF = new TextFormField("F.sifOrgJed", "Ustrojstvena jedinica", "", 4, this);
        addFormField(sifOrgJedFF, analizaAnketaStatPod.sifOrgJed);

        FormField orgJedKratOrgJedFF = new TextFormField("F.orgJedKratOrgJed", "Kratica ustroj. jed.", "", 4, this);
        // From here through nazOrgJed every field reads the nested orgJed object, which is why
        // orgJed appears in the setFetchFields list.
        addFormField(orgJedKratOrgJedFF, analizaAnketaStatPod.orgJed.kratOrgJed);

        FormField orgJedSifVrOrgJedFF = new TextFormField("F.orgJedSifVrOrgJed", "Vrsta ustroj. jedinice", "", 2, this);
        addFormField(orgJedSifVrOrgJedFF, analizaAnketaStatPod.orgJed.sifVrOrgJed);

        FormField orgJedSifNadOrgJedFF = new TextFormField("F.orgJedSifNadOrgJed", "Nadređena ustroj. jedinica", "", 4, this);
        addFormField(orgJedSifNadOrgJedFF, analizaAnketaStatPod.orgJed.sifNadOrgJed);

        FormField orgJedSifGenOrgJedFF = new TextFormField("F.orgJedSifGenOrgJed", "Naziv nasljeđuje od", "", 4, this);
        addFormField(orgJedSifGenOrgJedFF, analizaAnketaStatPod.orgJed.sifGenOrgJed);

        FormField orgJedSifMatOrgJedFF = new TextFormField("F.orgJedSifMatOrgJed", "Matično visoko učilište", "", 4, this);
        addFormField(orgJedSifMatOrgJedFF, analizaAnketaStatPod.orgJed.sifMatOrgJed);

        FormField orgJedTelOrgJedFF = new TextFormField("F.orgJedTelOrgJed", "Telefon", "", 30, this);
        addFormField(orgJedTelOrgJedFF, analizaAnketaStatPod.orgJed.telOrgJed);

        FormField orgJedFaksOrgJedFF = new TextFormField("F.orgJedFaksOrgJed", "Faks", "", 30, this);
        addFormField(orgJedFaksOrgJedFF, analizaAnketaStatPod.orgJed.faksOrgJed);

        FormField orgJedEmailOrgJedFF = new TextFormField("F.orgJedEmailOrgJed", "Email", "", 22, this);
        addFormField(orgJedEmailOrgJedFF, analizaAnketaStatPod.orgJed.emailOrgJed);

        FormField orgJedUrlOrgJedFF = new TextFormField("F.orgJedUrlOrgJed", "URL", "", 30, this);
        addFormField(orgJedUrlOrgJedFF, analizaAnketaStatPod.orgJed.urlOrgJed);

        FormField orgJedOznDrzavaFF = new TextFormField("F.orgJedOznDrzava", "Država i mjesto ustroj. jed.", "", 3, this);
        addFormField(orgJedOznDrzavaFF, analizaAnketaStatPod.orgJed.oznDrzava);

        FormField orgJedPostOznFF = new TextFormField("F.orgJedPostOzn", "Poštanska oznaka", "", 9, this);
        addFormField(orgJedPostOznFF, analizaAnketaStatPod.orgJed.postOzn);

        FormField orgJedUlicaBrFF = new TextFormField("F.orgJedUlicaBr", "Ulica i kućni broj", "", 30, this);
        addFormField(orgJedUlicaBrFF, analizaAnketaStatPod.orgJed.ulicaBr);

        FormField orgJedAAIdcFF = new TextFormField("F.orgJedAAIdc", "", "", 22, this);
        addFormField(orgJedAAIdcFF, analizaAnketaStatPod.orgJed.AAIdc);

        FormField orgJedAAIDNSDomenaFF = new TextFormField("F.orgJedAAIDNSDomena", "", "", 22, this);
        addFormField(orgJedAAIDNSDomenaFF, analizaAnketaStatPod.orgJed.AAIDNSDomena);

        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "", "", 30, this);
        addFormField(orgJedNazOrgJedFF, analizaAnketaStatPod.orgJed.nazOrgJed);

        // The code comes from the top-level wrapper, while the description on the next field is
        // read from the nested vrStatPod object.
        FormField sifVrStatPodFF = new TextFormField("F.sifVrStatPod", "Šifra vrste statističkih podataka", "", 2, this);
        addFormField(sifVrStatPodFF, analizaAnketaStatPod.sifVrStatPod);

        FormField vrStatPodOpisVrStatPodFF = new TextFormField("F.vrStatPodOpisVrStatPod", "Opis", "", 30, this);
        addFormField(vrStatPodOpisVrStatPodFF, analizaAnketaStatPod.vrStatPod.opisVrStatPod);

        FormField iznosFF = new TextFormField("F.iznos", "Iznos", "", 0, this);
        // Last binding, to the top-level iznos member, after the vrStatPod fields.
        addFormField(iznosFF, analizaAnketaStatPod.iznos);

    // setDefaultFormFields
    }
    
// class AnalizaAnketaStatPodListaForm
}
