/*
 * Provides a free-form editor for one member of a thesis defense committee, bound to a
 * DiplStudObranaPovWrapper using its default ordering. The constructor creates the wrapper, then
 * adds eight text fields, each bound to one wrapper column and placed on its own line, and finally
 * calls addToForm. The fields identify the student's defense by institution, study element,
 * student and deadline, plus the member, their function, ordinal and grade code.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.DiplStudObranaPovWrapper;

/** Forma za povjerenstvo obrane
 */
public class DiplStudObranaPovForm extends FreeForm {	
	
	protected DiplStudObranaPovWrapper diplStudObranaPov;
	
	/** Kreira novu formu. 
	 * @param frame okvir forme
	 */
	public DiplStudObranaPovForm(FormFrame frame)
	{
		// The wrapper must be set before the fields, because every field binds to a
		// diplStudObranaPov column.
		super(frame);
		setDefaultWrapper();
        setDefaultFormFields();
		addToForm();
	}

    /** Dodjeljuje osnovni user wrapper modul
     */
    public void setDefaultWrapper()
    {
		// Assigns the field and registers it as the form's wrapper in one step, so later calls see
		// the same instance.
		setWrapper(diplStudObranaPov = new DiplStudObranaPovWrapper());
        diplStudObranaPov.setDefaultOrderBy();
    }
    
    /** Dodjeljuje osnovna form polja
     */
    public void setDefaultFormFields()
    {
 		FormField sifVUFF = new TextFormField(
            "F.sifVU",
            "Visoko učilište",
            "",
            4,
            this);
        
		addFormField(
            sifVUFF,
            diplStudObranaPov.sifVU);
		// Each field is followed by a newline in the simple layout, so the form shows one field
		// per row, in the order they are added.
		simpleLayoutAddNewline();

 		FormField sifSmjerFF = new TextFormField(
            "F.sifSmjer",
            "Element strukt. studija",
            "",
            4,
            this);
        
		addFormField(
            sifSmjerFF,
            diplStudObranaPov.sifSmjer);
		simpleLayoutAddNewline();
   	
		FormField JMBAGFF = new TextFormField(
            "F.JMBAG",
            "Student",
            "",
            7,
            this);
        
 		addFormField(
            JMBAGFF,
            diplStudObranaPov.JMBAG);
		simpleLayoutAddNewline();

    	FormField datumDiplRokFF = new TextFormField(
            "F.datumDiplRok",
            "Datum roka",
            "",
            7,
            this);
        
		addFormField(
            datumDiplRokFF,
            diplStudObranaPov.datumDiplRok);
		simpleLayoutAddNewline();

	   	FormField oznOsobaFF = new TextFormField(
            "F.oznOsoba",
            "Oznaka osobe",
            "",
            5,
            this);
        
 		addFormField(
            oznOsobaFF,
            diplStudObranaPov.oznOsoba);
		simpleLayoutAddNewline();

	   	FormField funkcijaOsobaFF = new TextFormField(
            "F.funkcijaOsoba",
            "Funkcija osobe",
            "",
            2,
            this);
        
 		addFormField(
            funkcijaOsobaFF,
            diplStudObranaPov.funkcijaOsoba);
		simpleLayoutAddNewline();

	   	// Together with the student and deadline keys, rbrObranaPov gives the member's position
	   	// within the committee.
	   	FormField rbrObranaPovFF = new TextFormField(
            "F.rbrObranaPov",
            "Rbr. člana pov.",
            "",
            2,
            this);
        
 		addFormField(
            rbrObranaPovFF,
            diplStudObranaPov.rbrObranaPov);
		simpleLayoutAddNewline();

	   	FormField sifOcjenaDiplObranaPovFF = new TextFormField(
            "F.sifOcjenaDiplObranaPov",
            "Šifra ocjene",
            "",
            2,
            this);
        
 		addFormField(
            sifOcjenaDiplObranaPovFF,
            diplStudObranaPov.sifOcjenaDiplObranaPov);
		simpleLayoutAddNewline();
    }
    
}
