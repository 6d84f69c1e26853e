/*
 * Lists records that tie a study programme to a scientific field from an academic year onward, as
 * a grid. The wrapper fetches the joined znanstvenoPodrucje and smjer rows, so programme details
 * and the field name appear beside the stored codes. The constructors build the wrapper first and
 * then the columns, because every column binds to that wrapper.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;

import isvu.db.wrapper.basic.ZnanstvenoPodrucjeSmjerWrapper;

/**
 * Forma za slog tablice <i>ZnanstvenoPodrucjeSmjer</i>.
 */
public class ZnanstvenoPodrucjeSmjerListaForm extends GridForm {

    /**
     * Record buffer for the grid; it is created in setDefaultWrapper.
     */
    protected ZnanstvenoPodrucjeSmjerWrapper znanstvenoPodrucjeSmjer;

    /**
     * Delegates with a null title, so both constructors build the form the same way.
     */
    public ZnanstvenoPodrucjeSmjerListaForm( FormFrame frame ) {
        this( frame, null );
    }

    public ZnanstvenoPodrucjeSmjerListaForm( FormFrame frame, String title ) {
        super( frame, title );
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {
        setWrapper( znanstvenoPodrucjeSmjer = new ZnanstvenoPodrucjeSmjerWrapper() );
        znanstvenoPodrucjeSmjer.setDefaultOrderBy();
        // The joined smjer and znanstvenoPodrucje rows must be fetched, because most columns read
        // their attributes.
        setFetchFields( new Object[]{ znanstvenoPodrucjeSmjer
        	, znanstvenoPodrucjeSmjer.znanstvenoPodrucje
        	, znanstvenoPodrucjeSmjer.smjer            
        });
    }

    public void setDefaultFormFields() {
    	FormField sifVUFF = new TextFormField( "F.sifVU", "Šifra visokog učilišta", "", 4, this);
    	// The institution code and the programme columns are added with the extra false, true
    	// arguments. The start year and field code below use the plain two-argument form.
    	addFormField( sifVUFF, znanstvenoPodrucjeSmjer.sifVU,false,true );

        FormField smjerKratSmjerFF = new TextFormField ("F.smjerKratSmjer", "Kratica", "", 10, this);
    	addFormField( smjerKratSmjerFF, znanstvenoPodrucjeSmjer.smjer.kratSmjer ,false,true );
    	
        FormField smjerSifTipSmjerFF = new TextFormField ("F.smjerSifTipSmjer", "Tip", "", 2, this);
    	addFormField( smjerSifTipSmjerFF, znanstvenoPodrucjeSmjer.smjer.sifTipSmjer,false,true );
    	
        FormField sifRazStudijFF = new TextFormField ("F.sifRazStudij","Razina studija", "", 2, this);
    	addFormField( sifRazStudijFF, znanstvenoPodrucjeSmjer.smjer.sifRazStudij ,false,true );
    	
        FormField  smjerNacinIzvedbeFF = new TextFormField ("F.smjerNacinIzvedbe", "Način izvedbe", "", 2, this);
    	addFormField( smjerNacinIzvedbeFF, znanstvenoPodrucjeSmjer.smjer.nacinIzvedbe,false,true );
    	
        FormField smjerNazSmjerFF = new TextFormField( "F.smjerNazSmjer", "", "", 30, this);
        addFormField( smjerNazSmjerFF, znanstvenoPodrucjeSmjer.smjer.nazSmjer  ,false,true);
        
    	FormField sifSmjerFF = new TextFormField( "F.sifSmjer", "Šifra smjera", "", 4, this);
    	addFormField( sifSmjerFF, znanstvenoPodrucjeSmjer.sifSmjer,false,true );

    	FormField akGodinaOdFF = new TextFormField("F.akGodinaOd", "Od akademske godine", "", 4 , this);        
    	addFormField( akGodinaOdFF, znanstvenoPodrucjeSmjer.akGodinaOd );

    	
    	// Width 2 for the field code. The column after it shows the matching name from the joined
    	// znanstvenoPodrucje.
    	FormField sifZnanstvenoPodrucjeFF = new TextFormField("F.sifZnanstvenoPodrucje", "Šifra znanstvenog područja", "", 2, this);        
    	addFormField( sifZnanstvenoPodrucjeFF, znanstvenoPodrucjeSmjer.sifZnanstvenoPodrucje );
    	
    	// The variable name aside, this column binds znanstvenoPodrucje.nazZnanstvenoPodrucje.
    	FormField grupaStudijNazGrupaStudijFF = new TextFormField( "F.grupaStudijNazGrupaStudij", "Naziv znanstvenog područja", "", 15, this);
    	addFormField( grupaStudijNazGrupaStudijFF, znanstvenoPodrucjeSmjer.znanstvenoPodrucje.nazZnanstvenoPodrucje  );
    	     	
    	
    }             

}
