/*
 * Gives a read-only view of StudGrZaNastGlWrapper rows keyed by institution, academic year,
 * rbrElUstNast, subject, rbrIzvedba, rbrKompIzvPred and type of teaching. Insert, update and
 * delete are refused by their captions, so the form serves for querying. Each query starts with
 * the current institution's code and names filled in from Globals.temUstanova, with focus on the
 * subject code. The display names come from the pred, orgJed/genOrgJed and vrNastVU/vrNast
 * branches that the attach pattern joins.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.app.standalone.gui.util.Globals;
import isvu.db.wrapper.stud.StudGrZaNastGlWrapper;

public class StudGrZaNastGlForm extends FreeForm {
    
    protected StudGrZaNastGlWrapper studGrZaNastGl;
    
    public StudGrZaNastGlForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        // Unlike the detach patterns, this one lists the branches to join. Each '|'-separated path
        // is joined, which supplies the pred, genOrgJed and vrNast names that the fields below
        // read.
        rwec.setAttachPattern("/studGrZaNastGl/pred|/studGrZaNastGl/orgJed/genOrgJed" +
                "|/studGrZaNastGl/vrNastVU/vrNast|/studGrZaNastGl/optKompIzvPred");
        studGrZaNastGl = new StudGrZaNastGlWrapper(rwec);
        setWrapper(studGrZaNastGl);
        // The key and direction arrays match index by index, so a new key needs a direction at the
        // same index. Only akGodina sorts DESC, so within one institution the latest academic year
        // comes first, and the other six keys sort ascending.
        studGrZaNastGl.setOrderBy(new WrapperField[] { studGrZaNastGl.sifVU, studGrZaNastGl.akGodina, studGrZaNastGl.rbrElUstNast,
                studGrZaNastGl.sifPred, studGrZaNastGl.rbrIzvedba, studGrZaNastGl.rbrKompIzvPred, studGrZaNastGl.vrNastVU.rbrVrNast }, new String [] { "ASC", "DESC", "ASC", "ASC", "ASC", "ASC", "ASC" });
    }
    
    public void setDefaultFormFields(){
        
        FormField sifVUFF = new TextFormField("F.sifVU", "Visoko u\u010dili\u0161te", "", 5, this);
        addFormField(sifVUFF, studGrZaNastGl.sifVU);
        // Code fields get a short tooltip. The unlabelled name fields beside them also get an
        // explicit report long name, which is the only name they carry besides the tooltip.
        sifVUFF.setDefaultToolTip("\u0160ifra");
        
        FormField nazOrgJedFF = new TextFormField("F.nazOrgJed", "", "", 40, this);
        addFormField(nazOrgJedFF, studGrZaNastGl.orgJed.nazOrgJed);
        nazOrgJedFF.setDefaultToolTip("Naziv");
        nazOrgJedFF.setUserDefinedReportLongName("Naziv visokog u\u010dili\u0161ta");
        
        FormField orgJedNazGenOrgJedFF = new TextFormField("F.orgJedNazGenOrgJed", "", "", 24, this);
        addFormField(orgJedNazGenOrgJedFF, studGrZaNastGl.orgJed.genOrgJed.nazOrgJed);
        orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generi\u010dkog VU");
        orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generi\u010dkog VU");
        
        simpleLayoutAddNewline();

        //sifPred, nazPred, kratPred, rbrIzvedba, rbrKompIzvPred
        FormField sifPredFF = new TextFormField("F.sifPred", "Predmet", "", 5, this);
        addFormField(sifPredFF, studGrZaNastGl.sifPred);
        sifPredFF.setDefaultToolTip("\u0160ifra predmeta");
        
        FormField nazPredFF = new TextFormField("F.nazPred", "", "", 29, this);
        addFormField(nazPredFF, studGrZaNastGl.pred.nazPred);
        nazPredFF.setDefaultToolTip("Naziv predmeta");
        
        FormField kratPredFF = new TextFormField("F.kratPred", "", "", 10, this);
        addFormField(kratPredFF, studGrZaNastGl.pred.kratPred);
        kratPredFF.setDefaultToolTip("Kratica predmeta");
        
        // Six spaces separate the subject group from the izvedba and komponenta numbers on the
        // same row.
        simpleLayoutAddSpaces(6);
        
        FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
        addFormField(rbrIzvedbaFF, studGrZaNastGl.rbrIzvedba);
        rbrIzvedbaFF.setDefaultToolTip("<html>Redni broj <br> izvedbe predmeta");
        
        FormField rbrKompIzvPredFF = new TextFormField("F.rbrKompIzvPred", "Komponenta", "", 2, this);
        addFormField(rbrKompIzvPredFF, studGrZaNastGl.rbrKompIzvPred);
        rbrKompIzvPredFF.setDefaultToolTip("<html>Redni broj komponente <br> izvedbe predmeta");
        
        simpleLayoutAddNewline();
        
        //oznVrNast, nazVrNast
        FormField oznVrNastFF = new TextFormField("F.oznVrNast", "Vrsta nastave", "", 5, this);
        addFormField(oznVrNastFF, studGrZaNastGl.oznVrNast);
        oznVrNastFF.setDefaultToolTip("Oznaka vrste nastave");
        
        FormField nazVrNastFF = new TextFormField("F.nazVrNast", "", "", 21, this);
        addFormField(nazVrNastFF, studGrZaNastGl.vrNastVU.vrNast.nazVrNast);
        nazVrNastFF.setDefaultToolTip("Naziv vrste nastave");
        
        //akGodina, akGodina2, rbrElUstNast, opisRbrSemestar
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 5, this);
        addFormField(akGodinaFF, studGrZaNastGl.akGodina);
        akGodinaFF.setUserDefinedReportLongName("Akad.god(od)");
        
        // simpleLayoutAddSpaces is called with -1 between the two year fields. Together with the
        // "/" label, they show the year as a from/to pair, which their report names Akad.god(od)
        // and Akad.god(do) also mark.
        simpleLayoutAddSpaces(-1);
        
        FormField akGodina2FF = new TextFormField("F.akGodina2", "/", "", 5, this);
        addFormField(akGodina2FF, studGrZaNastGl.akGodina2);
        akGodina2FF.setUserDefinedReportLongName("Akad.god(do)");
        
        FormField rbrElUstNastFF = new TextFormField("F.rbrElUstNast", "Semestar", "", 2, this);
        addFormField(rbrElUstNastFF, studGrZaNastGl.rbrElUstNast);
        rbrElUstNastFF.setDefaultToolTip("<html>Redni broj semestra <br>unutar akademske godine");
        
        FormField opisRbrSemestarFF = new TextFormField("F.opisRbrSemestar", "", "", 10, this);
        addFormField(opisRbrSemestarFF, studGrZaNastGl.opisRbrSemestar);
        opisRbrSemestarFF.setDefaultToolTip("<html>Naziv semestra <br> unutar akademske godine");
        opisRbrSemestarFF.setUserDefinedReportLongName("Naziv rbr. el. ustroja nastave");
        
        simpleLayoutAddNewline();
        
    }
    
    protected boolean isActionPermittedRoot(String action){
        // Actions are matched by their exact captions, key hints included, so a renamed caption
        // would no longer be blocked. For example, "Unesi (F8)" returns false, while any other
        // caption goes to the parent.
        if(action.equals("Unesi (F8)") || action.equals("Izmijeni (F9)") || action.equals("Obri\u0161i (F3)") )
            return false;
        
        return super.isActionPermittedRoot(action);
    }
    
    public void beforeQuery() {
        // The code and both names come from the same Globals.temUstanova object, so the names
        // shown belong to the pre-filled code. wrapperToForm then pushes the values to the
        // controls, and focus moves to the subject code.
        setValue(getFormField("F.sifVU"), Globals.temUstanova.sifOrgJed);
        setValue(getFormField("F.nazOrgJed"), Globals.temUstanova.nazOrgJed);
        setValue(getFormField("F.orgJedNazGenOrgJed"), Globals.temUstanova.genOrgJed.nazOrgJed);
        
        wrapperToForm();
        moveFocus(getFormField("F.sifPred"));
    }
}
