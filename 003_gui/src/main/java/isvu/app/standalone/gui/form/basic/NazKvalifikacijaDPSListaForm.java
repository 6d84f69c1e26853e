/*
 * Builds a grid listing of NazKvalifikacijaDPSWrapper rows together with values reached through
 * its nested wrappers: the organisational unit and the unit named by orgJed.genOrgJed, the
 * language, and two professional titles with their study level and type. The constructor must call
 * setDefaultWrapper before setDefaultFormFields, because every addFormField call dereferences the
 * nazKvalifikacijaDPS field that only setDefaultWrapper assigns; with the order swapped, the first
 * binding throws a NullPointerException. addToForm runs last, once all twenty-two columns are
 * registered.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.NazKvalifikacijaDPSWrapper;

public class NazKvalifikacijaDPSListaForm extends GridForm {

    /**
     * Shared by both setup methods: setDefaultWrapper creates it and hands the same instance to
     * setWrapper, and setDefaultFormFields walks its nested members to bind every column.
     */
    protected NazKvalifikacijaDPSWrapper nazKvalifikacijaDPS;

    public NazKvalifikacijaDPSListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        // The attach pattern is a pipe-separated list of five paths rooted at
        // /nazKvalifikacijaDPS, reaching orgJed/genOrgJed, jezik, and razStudij/vrStudij under
        // both strucniNaziv1 and strucniNaziv2; these are the same nested routes the columns in
        // setDefaultFormFields read through, e.g. orgJed.genOrgJed.nazOrgJed.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/nazKvalifikacijaDPS|/nazKvalifikacijaDPS/orgJed/genOrgJed|/nazKvalifikacijaDPS/jezik|/nazKvalifikacijaDPS/strucniNaziv1/razStudij/vrStudij|/nazKvalifikacijaDPS/strucniNaziv2/razStudij/vrStudij");
        // Assigning inside the setWrapper argument makes the form's wrapper and the
        // nazKvalifikacijaDPS field one object, and the constraint goes to the constructor, so it
        // is in place before any nested member is read below.
        setWrapper(nazKvalifikacijaDPS = new NazKvalifikacijaDPSWrapper(rwec));
        nazKvalifikacijaDPS.setDefaultOrderBy();
        // The ten fetch objects are the root wrapper plus every node along the attached paths,
        // intermediate ones included: for strucniNaziv1/razStudij/vrStudij the list names
        // strucniNaziv1, strucniNaziv1.razStudij and strucniNaziv1.razStudij.vrStudij, so the
        // pattern and this array currently cover the same nodes.
        setFetchFields(new Object[] {nazKvalifikacijaDPS, nazKvalifikacijaDPS.orgJed, nazKvalifikacijaDPS.orgJed.genOrgJed, nazKvalifikacijaDPS.jezik, nazKvalifikacijaDPS.strucniNaziv1, nazKvalifikacijaDPS.strucniNaziv1.razStudij, nazKvalifikacijaDPS.strucniNaziv1.razStudij.vrStudij, nazKvalifikacijaDPS.strucniNaziv2, nazKvalifikacijaDPS.strucniNaziv2.razStudij, nazKvalifikacijaDPS.strucniNaziv2.razStudij.vrStudij});
    }

    /**
     * Each column pairs a TextFormField, identified by an F.-prefixed key and a visible label,
     * with the wrapper value it shows; columns are added in display order, and unlike the FreeForm
     * classes in this package no simpleLayoutAddNewline calls separate them.
     */
    public void setDefaultFormFields() {

        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        addFormField(sifVUFF, nazKvalifikacijaDPS.sifVU);

        // Both organisational-unit names come through orgJed: the first is the unit's own
        // nazOrgJed, the second the nazOrgJed of orgJed.genOrgJed, so both rely on the
        // orgJed/genOrgJed path attached above.
        FormField orgJedNazOrgJedFF = new TextFormField("F.orgJedNazOrgJed", "Naziv visokog učilišta", "", 32, this);
        addFormField(orgJedNazOrgJedFF, nazKvalifikacijaDPS.orgJed.nazOrgJed);
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "Naziv nasljeđuje od", "", 32, this);
        addFormField(orgJedNazGenOrgJedFF, nazKvalifikacijaDPS.orgJed.genOrgJed.nazOrgJed);
        // The first professional-title block binds seven values of strucniNaziv1; sifRazStudij is
        // read from the title itself, while the level and type names go one and two steps deeper
        // through razStudij and razStudij.vrStudij.
        FormField sifStrucniNaziv1FF = new TextFormField("F.sifStrucniNaziv1", "Šifra prvog str. naziva", "", 5, this);
        addFormField(sifStrucniNaziv1FF, nazKvalifikacijaDPS.strucniNaziv1.sifStrucniNaziv);
        FormField kratStrucniNaziv1FF = new TextFormField("F.kratStrucniNaziv1", "Kratica prvog str. naziva", "", 15, this);
        addFormField(kratStrucniNaziv1FF, nazKvalifikacijaDPS.strucniNaziv1.kratStrucniNaziv);
        FormField nazStrucniNazivM1FF = new TextFormField("F.nazStrucniNazivM1", "Naziv (M) prvog str. naziva", "", 41, this);
        addFormField(nazStrucniNazivM1FF, nazKvalifikacijaDPS.strucniNaziv1.nazStrucniNazivM);
        FormField nazStrucniNazivZ1FF = new TextFormField("F.nazStrucniNazivZ1", "Naziv (Ž) prvog str. naziva", "", 41, this);
        addFormField(nazStrucniNazivZ1FF, nazKvalifikacijaDPS.strucniNaziv1.nazStrucniNazivZ);
        FormField sifRazStudij1FF = new TextFormField("F.sifRazStudij1", "Šifra razine studija prvog str. naziva", "", 3, this);
        addFormField(sifRazStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.sifRazStudij);
        FormField nazRazStudij1FF = new TextFormField("F.nazRazStudij1", "Naziv razine studija prvog str. naziva", "", 15, this);
        addFormField(nazRazStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.razStudij.nazRazStudij);
        FormField nazVrStudij1FF = new TextFormField("F.nazVrStudij1", "Naziv vrste studija prvog str. naziva", "", 15, this);
        addFormField(nazVrStudij1FF, nazKvalifikacijaDPS.strucniNaziv1.razStudij.vrStudij.nazVrStudij);

        // Mirrors the block above for strucniNaziv2, binding the same seven values in the same
        // order, with the suffix 2 keeping every key and label apart from the strucniNaziv1 ones.
        FormField sifStrucniNaziv2FF = new TextFormField("F.sifStrucniNaziv2", "Šifra drugog str. naziva", "", 5, this);
        addFormField(sifStrucniNaziv2FF, nazKvalifikacijaDPS.strucniNaziv2.sifStrucniNaziv);
        FormField kratStrucniNaziv2FF = new TextFormField("F.kratStrucniNaziv2", "Kratica drugog str. naziva", "", 15, this);
        addFormField(kratStrucniNaziv2FF, nazKvalifikacijaDPS.strucniNaziv2.kratStrucniNaziv);
        FormField nazStrucniNazivM2FF = new TextFormField("F.nazStrucniNazivM2", "Naziv (M) drugog str. naziva", "", 41, this);
        addFormField(nazStrucniNazivM2FF, nazKvalifikacijaDPS.strucniNaziv2.nazStrucniNazivM);
        FormField nazStrucniNazivZ2FF = new TextFormField("F.nazStrucniNazivZ2", "Naziv (Ž) drugog str. naziva", "", 41, this);
        addFormField(nazStrucniNazivZ2FF, nazKvalifikacijaDPS.strucniNaziv2.nazStrucniNazivZ);
        FormField sifRazStudij2FF = new TextFormField("F.sifRazStudij2", "Šifra razine studija drugog str. naziva", "", 3, this);
        addFormField(sifRazStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.sifRazStudij);
        FormField nazRazStudij2FF = new TextFormField("F.nazRazStudij2", "Naziv razine studija drugog str. naziva", "", 15, this);
        addFormField(nazRazStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.razStudij.nazRazStudij);
        FormField nazVrStudij2FF = new TextFormField("F.nazVrStudij2", "Naziv vrste studija drugog str. naziva", "", 15, this);
        addFormField(nazVrStudij2FF, nazKvalifikacijaDPS.strucniNaziv2.razStudij.vrStudij.nazVrStudij);

        // The language code is the row's own oznJezik, while its name is read through the attached
        // jezik wrapper.
        FormField oznJezikFF = new TextFormField("F.oznJezik", "Jezik", "", 5, this);
        addFormField(oznJezikFF, nazKvalifikacijaDPS.oznJezik);
        FormField nazJezikFF = new TextFormField("F.nazJezik", "Naziv jezika", "", 15, this);
        addFormField(nazJezikFF, nazKvalifikacijaDPS.jezik.nazJezik);

        // The qualification's own abbreviation and masculine and feminine names close the row.
        FormField kratKvalifikacijaDPSFF = new TextFormField("F.kratKvalifikacijaDPS", "Kratica kvalifikacije za dvopredmetni studij", "", 15, this);
        addFormField(kratKvalifikacijaDPSFF, nazKvalifikacijaDPS.kratKvalifikacijaDPS);
        FormField nazKvalifikacijaDPSMFF = new TextFormField("F.nazKvalifikacijaDPSM", "Naziv kvalifikacije (M) za dvopredmetni studij", "", 30, this);
        addFormField(nazKvalifikacijaDPSMFF, nazKvalifikacijaDPS.nazKvalifikacijaDPSM);
        FormField nazKvalifikacijaDPSZFF = new TextFormField("F.nazKvalifikacijaDPSZ", "Naziv kvalifikacije (Ž) za dvopredmetni studij", "", 15, this);
        addFormField(nazKvalifikacijaDPSZFF, nazKvalifikacijaDPS.nazKvalifikacijaDPSZ);
    }
}
