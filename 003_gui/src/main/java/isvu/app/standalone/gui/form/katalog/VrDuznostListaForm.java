/*
 * Builds a list form over a VrDuznostWrapper with a duty code field and a three-way duty-kind
 * combo. The constructor passes oznaka to the base form, sets the wrapper before any field is
 * bound and calls addToForm last.
 */
package isvu.app.standalone.gui.form.katalog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.db.wrapper.basic.VrDuznostWrapper;

/**
 * Forma s kojom se manipulira katalogom tipova duznosti.
 * 
 * @see GridForm
 */
public class VrDuznostListaForm
extends
GridForm
{

	protected VrDuznostWrapper vrDuznost;
	
    public
    VrDuznostListaForm(FormFrame frame, String oznaka)
    {
        super(frame, oznaka);
        setDefaultWrapper();
        // Must follow setDefaultWrapper, because both bindings read vrDuznost.
        setDefaultFormFields();
        addToForm();
    }
    
    public
    void
    setDefaultWrapper()
    {
        // The constraint with attach pattern "/vrDuznost" is handed to the wrapper's constructor.
        RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
        rwec.setAttachPattern("/vrDuznost");
        setWrapper(vrDuznost = new VrDuznostWrapper(rwec));
        vrDuznost.setDefaultOrderBy();
        
        // Registers this same wrapper as the form's only fetch source.
        setFetchFields(new Object[] {vrDuznost});
    }
    
    public
    void
    setDefaultFormFields()
    {
        FormField sifDuznostFF = new TextFormField(
        		"F.sifDuznost", 
        		"Dužnost", 
        		"", 
        		4,
        		this);
        
        addFormField(sifDuznostFF, vrDuznost.sifDuznost);
        
        // Kombo za vrDuznost
        String indexes[] = {"1","2","3"};
        // Parallel to indexes: codes "1", "2" and "3" map in order to the three level
        // descriptions.
        String meanings[] = {"Na razini cijelog visokog učilišta","Na razini elementa strukture studija","Na razini organizacijske podjedinice VU"};        
        
        // A 10-wide combo with "1" passed as the default.
        FormField sifVrDuznostFF = ComboBoxFormFieldFactory.createComboBoxFormField(
                "F.sifVrDuznost",
                "Vrsta dužnosti",
                "",
                10,
                indexes,
                meanings,
                "1",
                false,
                this);

        // Binds the combo to sifVrDuznost, so the values written are the codes from indexes.
        addFormField(sifVrDuznostFF, vrDuznost.sifVrDuznost);
    }
}
