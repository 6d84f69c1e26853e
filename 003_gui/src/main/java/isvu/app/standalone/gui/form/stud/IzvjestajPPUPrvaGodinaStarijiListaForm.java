/*
 * A list grid over report rows for first-year and older students. Its layout matches the
 * first-year list form, but it is backed by a different wrapper. The constructor builds the
 * wrapper with its default order and a single fetch entry, then binds the institution, year,
 * student identity, study code and yes/no two-subject fields, and finally calls addToForm.
 */
package isvu.app.standalone.gui.form.stud;

import hr.fer.zpm.app.standalone.gui.GUIApplicationContext;
import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.stud.IzvjestajPPUPrvaGodinaStarijiWrapper;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IzvjestajPPUPrvaGodinaStarijiListaForm extends GridForm {
	protected IzvjestajPPUPrvaGodinaStarijiWrapper izvjestajPPUPrvaGodinaStariji;

	public IzvjestajPPUPrvaGodinaStarijiListaForm(FormFrame frame) {
        super(frame);
        
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }
    
    /**
     * The wrapper has to be created here before setDefaultFormFields runs, because every field
     * binding reads izvjestajPPUPrvaGodinaStariji.
     */
    public void setDefaultWrapper() {
        setWrapper(izvjestajPPUPrvaGodinaStariji = new IzvjestajPPUPrvaGodinaStarijiWrapper());
        izvjestajPPUPrvaGodinaStariji.setDefaultOrderBy();
        
        setFetchFields(new Object[] {
        		izvjestajPPUPrvaGodinaStariji
        });
    }
    
    public void setDefaultFormFields() {

    	FormField sifVUFF = new TextFormField("F.sifVU", "Visoko učilište", "", 4, this );
		// The institution and year bindings pass a single false flag, while every later binding
		// passes true, true.
		addFormField(sifVUFF, izvjestajPPUPrvaGodinaStariji.sifVU, false);
        
        FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this );
		addFormField(akGodinaFF, izvjestajPPUPrvaGodinaStariji.akGodina, false);
		
		FormField OIBFF = new TextFormField("F.OIB", "OIB", "", 7, this );
		addFormField(OIBFF, izvjestajPPUPrvaGodinaStariji.OIB, true, true);
        
		FormField JMBAGFF = new TextFormField("F.JMBAG", "JMBAG", "", 7, this );
		addFormField(JMBAGFF, izvjestajPPUPrvaGodinaStariji.JMBAG, true, true);
		
		FormField imeStudFF = new TextFormField("F.imeStud", "Ime", "", 30, this );
		addFormField(imeStudFF, izvjestajPPUPrvaGodinaStariji.imeStud, true, true);

		FormField prezStudFF = new TextFormField("F.prezStud", "Prezime", "", 30, this );
		addFormField(prezStudFF, izvjestajPPUPrvaGodinaStariji.prezStud, true, true);
		
		FormField sifSmjerUpisnikFF = new TextFormField("F.sifSmjerUpisnik", "Šifra studija iz Upisnika", "", 10, this );
		addFormField(sifSmjerUpisnikFF, izvjestajPPUPrvaGodinaStariji.sifSmjerUpisnik, true, true);
		
        // The value, display and icon arrays line up by index: "D" is shown as "Da" with the
        // accept icon, and "N" as "Ne" with the round error icon.
        String[] valuesDaNe = {"D", "N"};
        String[] displayValuesDaNe = {"Da", "Ne"};
        ImageIcon yesIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-accept.png");
        ImageIcon noIcon=GUIApplicationContext.getSystemIcon("tango/status/dialog-error-round.png");   
        
        // The two-subject flag is a combo over those aligned arrays rather than free text, so it
        // holds either "D" or "N".
        FormField dvopredmetniFF = ComboBoxFormFieldFactory.createComboBoxFormField("F.dvopredmetni", "Dvopredmetni studij", "", 3, valuesDaNe, displayValuesDaNe, new Icon[] {yesIcon,noIcon}, "N", false, false , this);
        addFormField(dvopredmetniFF, izvjestajPPUPrvaGodinaStariji.dvopredmetni, true, true);

    }
}
