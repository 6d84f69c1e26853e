/*
 * A grid list form over StudVUOPWrapper rows, joined to stud and orgJed data so that each row
 * shows the student's name and the institution's name beside its own columns. The constructor runs
 * three steps in a fixed order: it builds the wrapper, binds the form fields to it, then calls
 * addToForm. The bindings dereference studVUOP, so the wrapper must exist before they run. When
 * the form is opened as a lookup, its table allows several rows to be selected at once.
 */
package isvu.app.standalone.gui.form.anketa;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.StudVUOPWrapper;

import javax.swing.ListSelectionModel;

public class StudVUOPListaForm extends GridForm{
    protected StudVUOPWrapper studVUOP;
    public StudVUOPListaForm(FormFrame frame){
        super(frame);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper(){
        RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
        // The attach pattern names the stud and orgJed paths, which setFetchFields and
        // setDefaultFormFields then read through studVUOP.stud and studVUOP.orgJed.
        rwec.setAttachPattern("/studVUOP/stud|/studVUOP/orgJed");
        setWrapper(studVUOP=new StudVUOPWrapper(rwec));
        studVUOP.setDefaultOrderBy();
        // Fetches the wrapper's own columns plus the three joined name columns that the Ime,
        // Prezime and Naziv visokog učilišta fields show.
        setFetchFields(new Object[]{studVUOP,
                studVUOP.stud.imeStud,
                studVUOP.stud.prezStud,
                studVUOP.orgJed.nazOrgJed});
    }

    public void setDefaultFormFields(){
        FormField sifVUFF=new TextFormField("F.sifVU","Šifra visokog učilišta","",6,this);
        addFormField(sifVUFF,studVUOP.sifVU);

        FormField orgJedNazOrgJedFF=new TextFormField("F.orgJedNazOrgJed","Naziv visokog učilišta","",20,this);
        addFormField(orgJedNazOrgJedFF,studVUOP.orgJed.nazOrgJed);

        FormField JMBAGFF=new TextFormField("F.JMBAG","JMBAG","",7,this);
        addFormField(JMBAGFF,studVUOP.JMBAG);
        
    	FormField studImeStudFF=new TextFormField("F.studImeStud","Ime","",11,this);
        addFormField(studImeStudFF,studVUOP.stud.imeStud);
        
        FormField studPrezStudFF=new TextFormField("F.studPrezStud","Prezime","",15,this);
        addFormField(studPrezStudFF,studVUOP.stud.prezStud);

        FormField mbrStudStariFF=new TextFormField("F.mbrStudStari","Lokalni matični broj","",12,this);
        addFormField(mbrStudStariFF,studVUOP.mbrStudStari);

        FormField datIspisFF=new TextFormField("F.datIspis","Datum ispisa","",6,this);
        addFormField(datIspisFF,studVUOP.datIspis);

        FormField eMailStudFF=new TextFormField("F.eMailStud","E-mail","",20,this);
        addFormField(eMailStudFF,studVUOP.eMailStud,false);

        // values and displayValues are parallel by index: stored D shows as Da and N as Ne, and N
        // is the default.
        String values[] = {"D", "N"};
		String displayValues[] = {"Da", "Ne"};
		FormField emailAktivanFF=ComboBoxFormFieldFactory.createComboBoxFormField(
				"F.emailAktivan","E-mail aktivan", "", 2, values, displayValues, "N", false, this);
        addFormField(emailAktivanFF,studVUOP.emailAktivan,false);

        FormField emailNaVUFF=new TextFormField("F.emailNaVU","E-mail na visokom učilištu","",26,this);
        addFormField(emailNaVUFF,studVUOP.emailNaVU,false);

    }
	@Override
	public void setLookup(boolean isLookup) {
		super.setLookup(isLookup);
		// Checked after super.setLookup, so the flag set there decides. A parent that reads every
		// selected row, as StudZaAnketaListaForm does for a studVUOPLista child, can then receive
		// several rows at once.
		if(isLookup()){
			tablePanel.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		}

	}   
}
