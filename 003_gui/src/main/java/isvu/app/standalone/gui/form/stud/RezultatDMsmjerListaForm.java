/*
 * Builds a grid form over RezultatDMsmjerWrapper rows, showing each row's key columns alongside
 * points, placement and priority values, plus names pulled through the related rezultatDM and
 * smjerUpis objects. Both constructors create the wrapper and fetch list, bind the fields and then
 * call addToForm, in that order. The two isActionPermitted overrides refuse the delete, change and
 * insert actions in both the MD and Root checks, and leave every other action to GridForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.RezultatDMsmjerWrapper;

public class RezultatDMsmjerListaForm extends GridForm{

    protected RezultatDMsmjerWrapper rezultatDMsmjer;

    public RezultatDMsmjerListaForm(FormFrame frame) {
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

 /**
  * Same setup as the one-argument constructor, with the title passed on to the GridForm
  * constructor.
  */
 public RezultatDMsmjerListaForm(FormFrame frame, String title) {
        super(frame,title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }   
    
    public void setDefaultWrapper() {
        this.setWrapper(rezultatDMsmjer = new RezultatDMsmjerWrapper());      
        rezultatDMsmjer.setDefaultOrderBy();
        // Includes rezultatDMsmjer.rezultatDM so the izvorPodataka column can be read from the
        // related result. It also includes smjerUpis with its orgJed name for the enrolment
        // columns.
        setFetchFields(new Object[]{
            rezultatDMsmjer,
            rezultatDMsmjer.rezultatDM,
            rezultatDMsmjer.smjerUpis,
            rezultatDMsmjer.smjerUpis.orgJed.nazOrgJed
        });
    }
    
    public void setDefaultFormFields() {
        FormField sifVUFF = new TextFormField("F.sifVU","Visoko učilište","",4,this);
        addFormField(sifVUFF, rezultatDMsmjer.sifVU);
        FormField akGodinaFF = new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF, rezultatDMsmjer.akGodina);
        FormField rbrRokFF = new TextFormField("F.rbrRok","Rbr. roka","",2,this);
        addFormField(rbrRokFF, rezultatDMsmjer.rbrRok);
        FormField rezultatrazredIzvorPodatakaFF = new TextFormField("F.rezultatrazredIzvorPodataka","Izvor podataka","",2,this);
        // Reads through the rezultatDM relation rather than a column of this wrapper. Unlike the
        // other bindings here, it uses the four-argument overload with false and true.
        addFormField(rezultatrazredIzvorPodatakaFF, rezultatDMsmjer.rezultatDM.izvorPodataka,false,true);
        FormField sifSmjerFF = new TextFormField("F.sifSmjer","Element strukture studija iz državne mature","",4,this);
        addFormField(sifSmjerFF, rezultatDMsmjer.sifSmjer);
        FormField rbrPrijavaFF = new TextFormField("F.rbrPrijava","Redni broj prijave","",8,this);
        addFormField(rbrPrijavaFF, rezultatDMsmjer.rbrPrijava);
        FormField sifVUUpisFF = new TextFormField("F.sifVUUpis","Visoko učilište","",4,this);
        addFormField(sifVUUpisFF, rezultatDMsmjer.sifVUUpis);
        FormField nazVUFF = new TextFormField("F.nazVU","Naziv visokog učilišta","",26,this);   
        addFormField(nazVUFF, rezultatDMsmjer.smjerUpis.orgJed.nazOrgJed);
        FormField sifSmjerUpisFF = new TextFormField("F.sifSmjerUpis","El. strukt. stud.","",4,this);
        addFormField(sifSmjerUpisFF, rezultatDMsmjer.sifSmjerUpis);
        // Created with this form as owner but not passed to addFormField, so no wrapper attribute
        // is bound to it here.
        new TextFormField("F.smjerUpisKratSmjer","Kratica","",10,this);
        FormField smjerUpisNazSmjerFF = new TextFormField("F.smjerUpisNazSmjer","Naziv el. strukt. stud.","",30,this);
        addFormField(smjerUpisNazSmjerFF, rezultatDMsmjer.smjerUpis.nazSmjer);
        FormField bodoviSSFF = new TextFormField("F.bodoviSS","Bodovi iz srednje škole","",6,this);
        addFormField(bodoviSSFF,rezultatDMsmjer.bodoviSS);
        FormField bodoviPostignucaFF = new TextFormField("F.bodoviPostignuca","Bodovi za postignuća","",6,this);
        addFormField(bodoviPostignucaFF,rezultatDMsmjer.bodoviPostignuca);
        FormField bodoviDodatnoFF = new TextFormField("F.bodoviDodatno","Dodatni bodovi","",6,this);
        addFormField(bodoviDodatnoFF,rezultatDMsmjer.bodoviDodatno);
        FormField bodoviDMFF = new TextFormField("F.bodoviDM","Bodovi sa državne mature","",6,this);
        addFormField(bodoviDMFF,rezultatDMsmjer.bodoviDM);
        FormField bodoviUkupnoFF = new TextFormField("F.bodoviUkupno","Ukupni bodovi","",6,this);
        addFormField(bodoviUkupnoFF,rezultatDMsmjer.bodoviUkupno);
        FormField plasmanFF = new TextFormField("F.plasman","Ukupni plasman","",4,this);
        addFormField(plasmanFF,rezultatDMsmjer.plasman);
        FormField rbrIzborSmjerFF = new TextFormField("F.rbrIzborSmjer","Prioritet studijskog programa","",2,this);
        addFormField(rbrIzborSmjerFF,rezultatDMsmjer.rbrIzborSmjer);
    }

   /**
    * Matches the exact labels, so a label with different text or a different shortcut key is not
    * blocked. The action must be non-null, because equals is called on it.
    */
   @Override
    protected boolean isActionPermittedMD(String action) {
        // Delete (F3), change (F9) and insert (F8) are refused outright; any other label falls
        // through to the GridForm decision.
        if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")) {
            return false;
        }
        return super.isActionPermittedMD(action);
    }
    
    /**
     * Applies the same three-label refusal to the Root check, so these actions stay blocked on
     * both paths.
     */
    @Override
    protected boolean isActionPermittedRoot(String action) {
        if (action.equals("Obriši (F3)") || action.equals("Izmijeni (F9)") || action.equals("Unesi (F8)")) {
            return false;
        }
        return super.isActionPermittedRoot(action);
    }    
    
}
