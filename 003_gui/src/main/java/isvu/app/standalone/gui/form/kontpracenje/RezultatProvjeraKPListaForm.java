/*
 * Lists students' results on a check, with student, check and person rows joined in and the list
 * sorted by student surname in ascending order. The constructor builds the wrapper before the
 * fields, because the fields bind to its columns. After input into the points field,
 * afterFieldInput looks up the form named "provjeraKPLista" in the same frame and reads that
 * form's maxBrojBod. If the entered points exceed that maximum, it shows a warning and returns
 * focus to the points field.
 */
package isvu.app.standalone.gui.form.kontpracenje;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.Message;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.kontpracenje.ProvjeraKPWrapper;
import isvu.db.wrapper.kontpracenje.RezultatProvjeraKPWrapper;

public class RezultatProvjeraKPListaForm extends GridForm {

    protected RezultatProvjeraKPWrapper rezultatProvjeraKP;

    /**
     * Filled on each check in afterFieldInput from the frame's "provjeraKPLista" form, not in the
     * constructor.
     */
    protected ProvjeraKPListaForm provjeraKP;

    public RezultatProvjeraKPListaForm(FormFrame frame, String title) {
			super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
				// The stud, provjeraKP and osoba paths make the joined student surname and name,
				// check data and person name available to the fields and the sort order.
				rwec.setAttachPattern("/rezultatProvjeraKP|"+
                              "/rezultatProvjeraKP/stud|"+
                              "/rezultatProvjeraKP/provjeraKP|"+
                              "/rezultatProvjeraKP/osoba");
        setWrapper(rezultatProvjeraKP = new RezultatProvjeraKPWrapper(rwec));
        // Prints the wrapper tree to standard output each time the form is constructed.
        System.out.println(wrapper.getWrapperTree());
        rezultatProvjeraKP.setOrderBy( new WrapperField[] {rezultatProvjeraKP.stud.prezStud}, new String[] {"ASC"});
        // The joined stud, provjeraKP and osoba wrappers are fetched together with the result row.
        setFetchFields(new Object[] {rezultatProvjeraKP, rezultatProvjeraKP.stud, rezultatProvjeraKP.provjeraKP, rezultatProvjeraKP.osoba});
    }


    public void setDefaultFormFields() {
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 4,this);
        addFormField(sifPredFF, rezultatProvjeraKP.sifPred);
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2,this);
        addFormField(rbrIzvedbaFF, rezultatProvjeraKP.rbrIzvedba);
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 1,this);
        addFormField(rbrElUstNastFF, rezultatProvjeraKP.rbrElUstNast);
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4,this);
        addFormField(akGodinaFF, rezultatProvjeraKP.akGodina);
        FormField sifVrProvjeraFF = new TextFormField("F.sifVrProvjera", "Vrsta provjere", "", 2,this);
        addFormField(sifVrProvjeraFF, rezultatProvjeraKP.sifVrProvjera);
        FormField rbrVrProvjeraFF = new TextFormField("F.rbrVrProvjera", "Vrsta provjere", "", 2,this);
        addFormField(rbrVrProvjeraFF, rezultatProvjeraKP.rbrVrProvjera);
        FormField rbrOdrzProvjeraFF = new TextFormField("F.rbrOdrzProvjera", "Rbr. odr\u017eavanja provjere", "", 2,this);
        addFormField(rbrOdrzProvjeraFF, rezultatProvjeraKP.rbrOdrzProvjera);

        FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7,this);
        // JMBAG is the only field added with the flags false, false; the others use the
        // two-argument overload.
        addFormField(JMBAGFF, rezultatProvjeraKP.JMBAG,false, false);
        FormField studPrezStudFF = new TextFormField("F.studPrezStud", "Prezime studenta", "", 30,this);
        addFormField(studPrezStudFF, rezultatProvjeraKP.stud.prezStud);
        FormField studImeStudFF = new TextFormField("F.studImeStud", "Ime studenta", "", 30,this);
        addFormField(studImeStudFF, rezultatProvjeraKP.stud.imeStud);
        FormField brojBodProvjeraFF = new TextFormField("F.brojBodProvjera", "Broj bodova", "", 7,this);
        addFormField(brojBodProvjeraFF, rezultatProvjeraKP.brojBodProvjera);

        FormField oznOsobaFF = new TextFormField("F.oznOsoba", "Oznaka osobe", "", 5,this);
        addFormField(oznOsobaFF, rezultatProvjeraKP.oznOsoba);
        FormField osobaImeOsobaFF = new TextFormField("F.osobaImeOsoba", "Ime osobe", "", 30,this);
        addFormField(osobaImeOsobaFF, rezultatProvjeraKP.osoba.imeOsoba);
        FormField osobaPrezOsobaFF = new TextFormField("F.osobaPrezOsoba", "Prezime osobe", "", 30,this);
        addFormField(osobaPrezOsobaFF, rezultatProvjeraKP.osoba.prezOsoba);
    }


    // Warns when the entered points exceed the maximum points of the selected check
    protected void afterFieldInput()
    {
         // The check runs only while the points field has focus and holds a value, so an empty
         // points field never triggers the lookup below.
         if(isFocusedField("F.brojBodProvjera") && !rezultatProvjeraKP.brojBodProvjera.isNull())
         {
            int i = rezultatProvjeraKP.brojBodProvjera.getIntValue();
            // The cast assumes the frame holds a ProvjeraKPListaForm under this name; any other
            // form type there would throw a ClassCastException.
            provjeraKP = (ProvjeraKPListaForm)frame.getForm("provjeraKPLista");
            ProvjeraKPWrapper provjeraKPWrapper = (ProvjeraKPWrapper)provjeraKP.getWrapper();
            // The maximum comes from the current row of the check list. For example, with a
            // maximum of 20, an entry of 25 warns, while 20 passes because the test is strictly
            // greater.
            int j = provjeraKPWrapper.maxBrojBod.getIntValue();
            if(i > j)
            {
                setMessage("Broj bodova osvojenih na provjeri ne mo\u017ee biti \nve\u0107i od maksimalnog broja bodova za tu provjeru!", Message.WARNING);
               // Focus goes back to the points field so that the user can correct the value; the
               // entered value itself is left unchanged.
               moveFocus(getFormField("F.brojBodProvjera"));
            }
         }
    }


}
