/*
 * A grid list form over VVlasnikAnketaWrapper rows, joined through anketa, its element and orgJed.
 * Each row shows the owning unit's name and the survey's name beside its own codes, years,
 * semester and respondent settings. The constructor builds the wrapper before binding fields to
 * it. isActionPermittedRoot always refuses the three actions it matches by label, and every other
 * action follows the superclass.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VVlasnikAnketaWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class VlasnikAnketaListaForm extends GridForm {
    protected VVlasnikAnketaWrapper VVlasnikAnketa;

    public VlasnikAnketaListaForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        // The attach pattern names anketa, anketa/element and orgJed. The form fields read
        // orgJed.nazOrgJed and anketa.element.nazElement through these paths.
        rwec.setAttachPattern("/VVlasnikAnketa/anketa|/VVlasnikAnketa/anketa/element|/VVlasnikAnketa/orgJed");
        setWrapper(VVlasnikAnketa=new VVlasnikAnketaWrapper(rwec));
        VVlasnikAnketa.setDefaultOrderBy();
        // Six entries are fetched: the wrapper, the three attached rows, and the element's orgJed
        // and objektProcjena.
        setFetchFields(new Object[]{VVlasnikAnketa,
                                    VVlasnikAnketa.anketa,
                                    VVlasnikAnketa.anketa.element,
                                    VVlasnikAnketa.orgJed,
                                    VVlasnikAnketa.anketa.element.orgJed,
                                    VVlasnikAnketa.anketa.element.objektProcjena});
    }

    public void setDefaultFormFields(){
        FormField sifOrgJedFF=new TextFormField("F.sifOrgJed","Ustanova koja definira anketu","",4,this);
        addFormField(sifOrgJedFF,VVlasnikAnketa.sifOrgJed);

        FormField nazVlasnikFF=new TextFormField("F.nazVlasnik","Naziv ustanove","",30,this);
        addFormField(nazVlasnikFF,VVlasnikAnketa.orgJed.nazOrgJed);

        FormField sifAnketaFF=new TextFormField("F.sifAnketa","Anketa","",4,this);
        addFormField(sifAnketaFF,VVlasnikAnketa.sifAnketa);

        FormField nazAnketaFF=new TextFormField("F.nazAnketa","Naziv ankete","",30,this);
        addFormField(nazAnketaFF,VVlasnikAnketa.anketa.element.nazElement);

        FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
        addFormField(akGodinaFF,VVlasnikAnketa.akGodina);

        // Placed right after akGodina with the label /, so the two values read as akGodina /
        // akGodina2.
        FormField akGodina2FF=new TextFormField("F.akGodina2","/","",4,this);
        addFormField(akGodina2FF,VVlasnikAnketa.akGodina2);

         FormField oznElUstNastFF=new TextFormField("F.oznElUstNast","Oznaka elementa ustroja nastave","",2,this);
        addFormField(oznElUstNastFF,VVlasnikAnketa.oznElUstNast,false);

        // Semester values 1 and 2 show as Zimski and Ljetni, with 1 as the default.
        String values[] = {"1", "2"};
        String displayValues[] = {"Zimski", "Ljetni"};
        addFormField(ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.rbrElUstNast","Semestar", "", 6, values, displayValues, "1", false, this),VVlasnikAnketa.rbrElUstNast);

        // Each combo box pairs stored values with display labels by index. Both respondent combos
        // default to 1, shown as Svi and Studenti.
        String[] valuesGrupaIspitanik={"1","2"};
        String[] displayValuesGrupaIspitanik={"Svi","U popisu navedeni"};
        FormField grupaIspitanikFF=ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.anketaGrupaIspitanik","Ispituju se(1)","",5,valuesGrupaIspitanik,displayValuesGrupaIspitanik,"1",false,this);
        addFormField(grupaIspitanikFF,VVlasnikAnketa.grupaIspitanik);

        String[] valuesVrIspitanik={"1","2","3"};
        String[] displayValuesVrIspitanik={"Studenti","Nastavnici","Poslodavci"};
        FormField vrIspitanikFF=ComboBoxFormFieldFactory.createComboBoxFormField(
        "F.anketaVrIspitanik","Ispituju se(2)","",5,valuesVrIspitanik,displayValuesVrIspitanik,"1",false,this);
        addFormField(vrIspitanikFF,VVlasnikAnketa.vrIspitanik);

        String[] anonimnaValues = {"D","N"};
        String[] anonimnaDisplayValues = {"Da", "Ne"};
        FormField anonimnaFF;
        
        ImageIcon yesIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon = GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");
               
        // Here the icons are ordered yesIcon then noIcon because the values run D then N, the
        // reverse of the Ima pitanja forms.
        if (GUIApplicationContext.getGuiVersion() == 1) {
        	anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.anonimna", "Anonimna", "", 2, anonimnaValues, anonimnaDisplayValues, "N", false, this); 
        } else {
        	anonimnaFF = ComboBoxFormFieldFactory.createComboBoxFormField(
        			"F.anonimna", "Anonimna", "", 2, anonimnaValues, anonimnaDisplayValues, new Icon[]{yesIcon, noIcon}, "N", false, false, this);
        }
        addFormField(anonimnaFF,VVlasnikAnketa.anonimna);
    }

     @Override
    protected boolean isActionPermittedRoot(String action){
        // Matched by the full label text including the key hint. A renamed label or shortcut would
        // no longer be refused and would fall through to the superclass.
        if( action.equals("Obriši (F3)") ||
            action.equals("Izmijeni (F9)") ||
            action.equals("Unesi (F8)")){
            return false;
        }
        return super.isActionPermittedRoot(action);
    }
}
