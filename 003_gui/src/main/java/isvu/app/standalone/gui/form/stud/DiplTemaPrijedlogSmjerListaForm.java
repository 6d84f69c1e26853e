/*
 * A grid listing of the same DiplTemaPrijedlogSmjerWrapper rows, one column per bound field, with
 * the mentor's name, the title and the smjer name drawn from related rows. The constructor sets up
 * the wrapper and its fetch list before the fields that reference it, then adds them to the form.
 * isActionPermittedMD narrows the superclass permissions by removing only the edit action.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.stud.DiplTemaPrijedlogSmjerWrapper;

public class DiplTemaPrijedlogSmjerListaForm extends GridForm {

    // wrapper
    protected DiplTemaPrijedlogSmjerWrapper diplTemaPrijedlogSmjer;

    public DiplTemaPrijedlogSmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec;

        // Unlike the detail form this pattern attaches smjer itself rather than smjer/orgJed,
        // since no column here shows the institution name.
        rwec = new RowWrapperExpandConstraint(); rwec.setAttachPattern("/diplTemaPrijedlogSmjer|/diplTemaPrijedlogSmjer/smjer|/diplTemaPrijedlogSmjer/diplTema/osobaUst/osoba|/diplTemaPrijedlogSmjer/diplTema|/diplTemaPrijedlogSmjer/diplTema/vrTema");
        // The assignment inside the call sets the field before setWrapper receives it, so
        // setDefaultOrderBy and setDefaultFormFields can use it afterwards.
        setWrapper(diplTemaPrijedlogSmjer = new DiplTemaPrijedlogSmjerWrapper(rwec));
        diplTemaPrijedlogSmjer.setDefaultOrderBy();
        // Besides the wrapper itself, the fetch list names each related field that a column
        // displays, plus vrTema.oznVrTema, which has no column here.
        setFetchFields(new Object[]{diplTemaPrijedlogSmjer,diplTemaPrijedlogSmjer.smjer.nazSmjer,diplTemaPrijedlogSmjer.diplTema.akGodina,diplTemaPrijedlogSmjer.diplTema.naslovTema,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.imeOsoba,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.prezOsoba,diplTemaPrijedlogSmjer.diplTema.vrTema.oznVrTema});
    }

    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF,diplTemaPrijedlogSmjer.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,diplTemaPrijedlogSmjer.diplTema.akGodina);
        FormField oznOsobaFF = new TextFormField("F.oznOsoba","Mentor","",5,this);
        addFormField(oznOsobaFF,diplTemaPrijedlogSmjer.oznOsoba);
        FormField imeOsobaFF = new TextFormField("F.imeOsoba","Ime","",13,this);
        imeOsobaFF.setDefaultToolTip("Ime mentora");
        addFormField(imeOsobaFF,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.imeOsoba);
        FormField prezOsobaFF = new TextFormField("F.prezOsoba","Prezime","",17,this);
        prezOsobaFF.setDefaultToolTip("Prezime mentora");
        addFormField(prezOsobaFF,diplTemaPrijedlogSmjer.diplTema.osobaUst.osoba.prezOsoba);
        FormField rbrTemaFF = new TextFormField("F.rbrTema","Rbr. teme","",2,this);
        addFormField(rbrTemaFF,diplTemaPrijedlogSmjer.rbrTema);
        FormField naslovTemaFF = new TextFormField("F.naslovTema","Naslov teme","",31,this);
        addFormField(naslovTemaFF,diplTemaPrijedlogSmjer.diplTema.naslovTema);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukt. studija","",4,this);
        addFormField(sifSmjerFF,diplTemaPrijedlogSmjer.sifSmjer);
        FormField nazSmjerFF = new TextFormField("F.nazSmjer","Naziv elementa strukture studija","",30,this);
        addFormField(nazSmjerFF,diplTemaPrijedlogSmjer.smjer.nazSmjer);
    }

    /**
     * Only narrows the superclass result: "Izmijeni (F9)" becomes false when super allowed it, and
     * every other answer passes through unchanged, e.g. "Obriši (F3)" stays true if super returns
     * true.
     */
    protected boolean isActionPermittedMD(String aName) {
        boolean rez = super.isActionPermittedMD(aName);
        if(rez && aName.equals("Izmijeni (F9)")) return false;
        return rez;
    }
   
}
