/*
 * Shows transfer records in a grid, one row per PrelazStudVUWrapper row, with names pulled in from
 * related wrappers: the current and the previous institution (each with its generic institution),
 * the student, the extra-data type, and the study level with its study type. The prelazStudVU
 * field holds the wrapper, and both setup methods use it. The constructor creates the wrapper,
 * then binds one text field to one wrapper column at a time, and only then calls addToForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.PrelazStudVUWrapper;

public class PrelazStudVUListaForm extends GridForm
{
    // PrelazStudVUWrapper attribute
    protected PrelazStudVUWrapper prelazStudVU;


    // constructor
    public PrelazStudVUListaForm(FormFrame frame)
    {
        super(frame);

        // Order matters here: setDefaultFormFields dereferences prelazStudVU and its related
        // wrappers, so running it before setDefaultWrapper would throw a NullPointerException.
        // addToForm runs only after every field has been registered.
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    // setDefaultWrapper method
    public void setDefaultWrapper()
    {
        // create primary wrapper(s) etc.
        setWrapper(prelazStudVU = new PrelazStudVUWrapper());

        // set default order by, fetch all...
        prelazStudVU.setDefaultOrderBy();
        // The fetch list holds the wrapper itself plus each related-wrapper column that
        // setDefaultFormFields binds. Every related path bound below (orgJed, orgJed.genOrgJed,
        // studVU.stud, orgJedPrel, orgJedPrel.genOrgJed, vrDodPodPrelazVU, razStudij,
        // razStudij.vrStudij) appears here, so the two lists are kept in step.
        setFetchFields(new Object[]{
            prelazStudVU,
            prelazStudVU.orgJed.nazOrgJed,
            prelazStudVU.orgJed.genOrgJed.nazOrgJed,
            prelazStudVU.studVU.stud.imeStud,
            prelazStudVU.studVU.stud.prezStud,
            prelazStudVU.orgJedPrel.nazOrgJed,
            prelazStudVU.orgJedPrel.genOrgJed.nazOrgJed,
            prelazStudVU.vrDodPodPrelazVU.dodTekstPrelazVUML,
            prelazStudVU.razStudij.nazRazStudij,
            prelazStudVU.razStudij.vrStudij.nazVrStudij
        });
    }

    // setDefaultFormFields method
    public void setDefaultFormFields()
    {
        // add text fields
        FormField sifVUFF=new TextFormField("F.sifVU", "Visoko učilište", "", 5, this);
        // Each field is built with an F.-prefixed key, a label, an empty third argument and a
        // number, then bound to exactly one wrapper column through addFormField.
        addFormField(sifVUFF, prelazStudVU.sifVU);
        sifVUFF.setDefaultToolTip("Šifra");
        FormField nazOrgJedFF=new TextFormField("F.nazOrgJed", "Naziv visokog učilišta", "", 30, this);
        addFormField(nazOrgJedFF, prelazStudVU.orgJed.nazOrgJed);
        FormField orgJedNazGenOrgJedFF=new TextFormField("F.nazGenOrgJed", "Naziv generičkog VU", "", 24, this);
        addFormField(orgJedNazGenOrgJedFF, prelazStudVU.orgJed.genOrgJed.nazOrgJed);
        // JMBAG comes from the transfer record's own column. The student's first and last name are
        // read through studVU.stud, which the fetch list above includes.
        FormField JMBAGFF=new TextFormField("F.JMBAG", "Student", "", 10, this);
        addFormField(JMBAGFF, prelazStudVU.JMBAG);
        FormField studImeStudFF=new TextFormField("F.imeStud", "Ime studenta", "", 22, this);
        addFormField(studImeStudFF, prelazStudVU.studVU.stud.imeStud);
        FormField studPrezStudFF=new TextFormField("F.prezStud", "Prezime studenta", "", 27, this);
        addFormField(studPrezStudFF, prelazStudVU.studVU.stud.prezStud);
        FormField rbrPrelazFF=new TextFormField("F.rbrPrelaz", "Rbr. prelaska", "", 4, this);
        addFormField(rbrPrelazFF, prelazStudVU.rbrPrelaz);
        FormField datumRjesenjeFF=new TextFormField("F.datumRjesenje", "Datum rješenja", "", 7, this);
        addFormField(datumRjesenjeFF, prelazStudVU.datumRjesenje);
        FormField brojRjesenjeFF=new TextFormField("F.brojRjesenje", "Broj rješenja", "", 12, this);
        addFormField(brojRjesenjeFF, prelazStudVU.brojRjesenje);
        FormField genBrojRjesenjeFF=new TextFormField("F.genBrojRjesenje", "Generirani broj rješenja", "", 5, this);
        addFormField(genBrojRjesenjeFF, prelazStudVU.genBrojRjesenje);
        // The ...Prel fields describe the institution the student transfers from. Its names are
        // read through orgJedPrel, not orgJed, so the two institutions never share a lookup.
        FormField sifVUPrelFF=new TextFormField("F.sifVUPrel", "VU s kojeg prelazi", "", 5, this);
        addFormField(sifVUPrelFF, prelazStudVU.sifVUPrel);
        FormField nazOrgJedPrelFF=new TextFormField("F.nazOrgJedPrel", "Naziv VU-a s kojeg prelazi", "", 30, this);
        addFormField(nazOrgJedPrelFF, prelazStudVU.orgJedPrel.nazOrgJed);
        FormField nazGenOrgJedPrelFF=new TextFormField("F.nazGenOrgJedPrel", "Generičko VU za VU s kojeg prelazi", "", 24, this);
        addFormField(nazGenOrgJedPrelFF, prelazStudVU.orgJedPrel.genOrgJed.nazOrgJed);
        FormField sifVrDodPodPrelazVUFF=new TextFormField("F.sifVrDodPodPrelazVU", "Dodatni podaci", "", 4, this);
        addFormField(sifVrDodPodPrelazVUFF, prelazStudVU.sifVrDodPodPrelazVU);
        FormField dodTekstPrelazVUMLFF=new TextFormField("F.dodTekstPrelazVUML", "Dodatni podaci (tekst)", "", 31, this);
        addFormField(dodTekstPrelazVUMLFF, prelazStudVU.vrDodPodPrelazVU.dodTekstPrelazVUML);
        // The study-level code is the record's own column. Its name comes through razStudij, and
        // the study type comes one level deeper, through razStudij.vrStudij.
        FormField sifRazStudijVUPrelFF=new TextFormField("F.sifRazStudijVUPrel", "Razina studija", "", 4, this);
        addFormField(sifRazStudijVUPrelFF, prelazStudVU.sifRazStudijVUPrel);
        FormField nazRazStudijFF=new TextFormField("F.nazRazStudij", "Naziv razine studija", "", 20, this);
        addFormField(nazRazStudijFF, prelazStudVU.razStudij.nazRazStudij);
        FormField nazVrStudijFF=new TextFormField("F.nazVrStudij", "Vrsta studija", "", 10, this);
        addFormField(nazVrStudijFF, prelazStudVU.razStudij.vrStudij.nazVrStudij);
        FormField datUpisVUPrelFF=new TextFormField("F.datUpisVUPrel", "Datum upisa", "", 7, this);
        addFormField(datUpisVUPrelFF, prelazStudVU.datUpisVUPrel);
        FormField datDiplomPrelFF=new TextFormField("F.datDiplomPrel", "Datum diplomiranja", "", 7, this);
        addFormField(datDiplomPrelFF, prelazStudVU.datDiplomPrel);
        // The two semester counts are plain columns of the transfer record, bound last, with no
        // related lookup.
        FormField trajeStudijFF=new TextFormField("F.trajeStudij", "Trajanje studija (semestara)", "", 3, this);
        addFormField(trajeStudijFF, prelazStudVU.trajeStudij);
        FormField iskoristioNaVUPrelFF=new TextFormField("F.iskoristioNaVUPrel", "Iskorišteno na teret Ministarstva (semestara)", "", 3, this);
        addFormField(iskoristioNaVUPrelFF, prelazStudVU.iskoristioNaVUPrel);
    }
}
