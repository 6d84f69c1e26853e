/*
 * A list grid over first-year student report rows. The constructor sets up the wrapper, its
 * default order and a single fetch entry, then binds fields for institution, year, student
 * identity, study code and a yes/no two-subject flag. After that it calls addToForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.IzvjestajPPUBrucosiWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvjestajPPUBucosiListaForm extends GridForm {
	protected IzvjestajPPUBrucosiWrapper izvjestajPPUBrucosi;

	public IzvjestajPPUBucosiListaForm(FormFrame frame) {
        super(frame);
        
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    public void setDefaultWrapper() {
        setWrapper(izvjestajPPUBrucosi = new IzvjestajPPUBrucosiWrapper());
        izvjestajPPUBrucosi.setDefaultOrderBy();
        
        setFetchFields(new Object[] {
        		izvjestajPPUBrucosi
        });
    }
    
    public void setDefaultFormFields() {

    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this );
		// The institution and year fields use the three-argument addFormField with false, while
		// every later field uses the four-argument form with true, true.
		addFormField(sifVUFF, izvjestajPPUBrucosi.sifVU, false);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this );
		addFormField(akGodinaFF, izvjestajPPUBrucosi.akGodina, false);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 7, this );
		addFormField(OIBFF, izvjestajPPUBrucosi.OIB, true, true);
        
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this );
		addFormField(JMBAGFF, izvjestajPPUBrucosi.JMBAG, true, true);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this );
		addFormField(imeStudFF, izvjestajPPUBrucosi.imeStud, true, true);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this );
		addFormField(prezStudFF, izvjestajPPUBrucosi.prezStud, true, true);
		
		FormField sifSmjerUpisnikFF = new TextFormField("F.sifSmjerUpisnik", "Šifra studija iz Upisnika", "", 10, this );
		addFormField(sifSmjerUpisnikFF, izvjestajPPUBrucosi.sifSmjerUpisnik, true, true);
		
        // The value, display and icon arrays are index-aligned: index 0 maps "D" to "Da" with the
        // accept icon, and index 1 maps "N" to "Ne" with the round error icon.
        String[] valuesDaNe = {"D", "N"};
        String[] displayValuesDaNe = {"Da", "Ne"};
        // Both icons are loaded by path through GUIApplicationContext.getSystemIcon.
        ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");   
        
        FormField dvopredmetniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dvopredmetni", "Dvopredmetni studij", "", 3, valuesDaNe, displayValuesDaNe, new Icon[] {yesIcon,noIcon}, "N", false, false , this);
        addFormField(dvopredmetniFF, izvjestajPPUBrucosi.dvopredmetni, true, true);

    }
}
