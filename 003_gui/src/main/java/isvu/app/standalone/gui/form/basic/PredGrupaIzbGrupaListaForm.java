/*
 * Shows predGrupaIzbGrupa rows in an editable grid, joined to their pocIzvPredAkGod parent and to
 * the pred row reached through izvPred, and sorted by course name. beforeInsert stores the three
 * key values in the wf_ fields. afterFieldInsert compares the current values against that
 * snapshot; when a focused key has changed, it fills a missing rbrIzvedba and then a missing rbr
 * from database queries. After an insert is committed, the form elPredGrupaIzbGrupaLista in the
 * same frame is sent its insert action.
 */
package isvu.app.standalone.gui.form.basic;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.DbStatement;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.basic.PredGrupaIzbGrupaWrapper;

import java.sql.SQLException;

public class PredGrupaIzbGrupaListaForm extends GridForm {
	
	// potrebno zbog automatskog redniBroja
	private WrapperField wf_sifPred = new IntegerField();
	/**
	 * Snapshot of rbrIzvedba, kept like wf_sifPred above and wf_rbr below. All three are written
	 * only in beforeInsert and at the end of afterFieldInsert, and are read only by the change
	 * test.
	 */
	private WrapperField wf_rbrIzvedba = new SmallintField();
	private WrapperField wf_rbr = new SmallintField();

	protected PredGrupaIzbGrupaWrapper predGrupaIzbGrupa;

	public PredGrupaIzbGrupaListaForm(FormFrame frame) {
		this(frame, null);
	}

	public PredGrupaIzbGrupaListaForm(FormFrame frame, String title) {
		super(frame, title);

		// The wrapper must exist before setDefaultFormFields, because every column binding there
		// reads a field of predGrupaIzbGrupa, which is null until then.
		setDefaultWrapper();
		setDefaultFormFields();

		addToForm();
	}

	public void setDefaultWrapper() {
		RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
		// Two paths separated by '|' name the related tables attached to each row. The second one
		// reaches pred through pocIzvPredAkGod and izvPred, and both the sort and the nazPred
		// column rely on it.
		rwec.setAttachPattern(
				"/predGrupaIzbGrupa/pocIzvPredAkGod|" +
				"/predGrupaIzbGrupa/pocIzvPredAkGod/izvPred/pred" // softverska
																	// emulacija
																	// inner-join;
																	// cjevovod;
		);

		setWrapper(predGrupaIzbGrupa = new PredGrupaIzbGrupaWrapper(rwec));
		System.out.println(predGrupaIzbGrupa.getWrapperTree());
		// The field array and the direction array are parallel, one direction per sort field.
		wrapper.setOrderBy(new WrapperField[] { predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.nazPred },
				new String[] { "ASC" });

		// The row, pocIzvPredAkGod (source of predajeSE) and pred (source of nazPred) are the
		// three levels the grid columns read from.
		setFetchFields(new Object[] { predGrupaIzbGrupa, predGrupaIzbGrupa.pocIzvPredAkGod,
				predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred, });
	}

	public void setDefaultFormFields() {
		FormField sifPredFF = new TextFormField("F.sifPred", "Šifra predmeta", "", 4, this);
		addFormField(sifPredFF, predGrupaIzbGrupa.sifPred, true, true);

		FormField rbrIzvedbaFF = new TextFormField("F.rbrIzvedba", "Izvedba", "", 2, this);
		addFormField(rbrIzvedbaFF, predGrupaIzbGrupa.rbrIzvedba, true, true);

		FormField nazPredFF = new TextFormField("F.nazPred", "Naziv predmeta", "", 15, this);
		addFormField(nazPredFF, predGrupaIzbGrupa.pocIzvPredAkGod.izvPred.pred.nazPred, true, true);

		FormField akGodinaFF = new TextFormField("F.akGodina", "Akademska godina", "", 4, this);
		addFormField(akGodinaFF, predGrupaIzbGrupa.akGodina, false, true);

		FormField pocRbrElUstNastFF = new TextFormField("F.pocRbrElUstNast", "Početni semestar predavanja predmeta", "",
				2, this);
		addFormField(pocRbrElUstNastFF, predGrupaIzbGrupa.pocRbrElUstNast, false, true);

		FormField maxBrojStudFF = new TextFormField("F.maxBrojStud",
				"Maksimalan broj studenata koji mogu upisati predmet", "", 2, this);
		addFormField(maxBrojStudFF, predGrupaIzbGrupa.maxBrojStud, true, true);

		FormField upisanBrojStudFF = new TextFormField("F.upisanBrojStud", "Broj upisanih studenata", "", 2, this);
		addFormField(upisanBrojStudFF, predGrupaIzbGrupa.upisanBrojStud, true, true);

		FormField predajeSEFF = new TextFormField("F.predajeSE", "Predmet se predaje", "", 2, this);
		addFormField(predajeSEFF, predGrupaIzbGrupa.pocIzvPredAkGod.predajeSE);
		
		FormField rbrFF = new TextFormField("F.rbr", "Redni broj grupe", "", 2, this);
		addFormField(rbrFF, predGrupaIzbGrupa.rbr, true, true);
	}
	
	// zbog redniBroj
    public void beforeInsert() {
    	wf_sifPred.setValue(predGrupaIzbGrupa.sifPred.getValue());
    	wf_rbrIzvedba.setValue(predGrupaIzbGrupa.rbrIzvedba.getValue());
        wf_rbr.setValue(predGrupaIzbGrupa.rbr.getValue());
    }
    
    
	// zbog redniBroj
    public void afterFieldInsert() 
    {
        WrapperField orderField;
        WrapperField writeField;
        
        orderField = new SmallintField();
        writeField = new SmallintField();
        
        //provjerimo za koje se polje korisnik postavio
        if  (
            (isFocusedField("F.sifPred") || isFocusedField("F.rbrIzvedba") || isFocusedField("F.rbr"))
            && 
            (
                !predGrupaIzbGrupa.sifPred.getValue().equals(wf_sifPred.getValue())
            ||  !predGrupaIzbGrupa.rbrIzvedba.getValue().equals(wf_rbrIzvedba.getValue())
            ||  !predGrupaIzbGrupa.rbr.getValue().equals(wf_rbr.getValue())
            )
            )
        {
            try 
            {
                // This block fills a missing rbrIzvedba with the smallest izvedba of the course
                // that has a pocIzvPredAkGod row for the entered akGodina and pocRbrElUstNast. It
                // runs first so that the next block can see the filled value in the same call.
                if (!predGrupaIzbGrupa.sifPred.isNull() 
                    && predGrupaIzbGrupa.rbrIzvedba.isNull()) 
                {
                    DbStatement.executeSelectIntoAndRelease(
                    		"SELECT MIN (izvPred.rbrIzvedba)" +	
                    		" FROM izvPred, pocIzvPredAkGod" +
                    		" WHERE izvPred.sifPred = pocIzvPredAkGod.sifPred" +
                    		" AND izvPred.rbrIzvedba = pocIzvPredAkGod.rbrIzvedba" +
                    		" AND pocIzvPredAkGod.sifPred = " + predGrupaIzbGrupa.sifPred.getValue() +
                    		" AND pocIzvPredAkGod.akGodina = " + predGrupaIzbGrupa.akGodina.getValue() +
                    		" AND pocIzvPredAkGod.pocRbrElustNast = " + predGrupaIzbGrupa.pocRbrElUstNast.getValue(),
                            
                            new WrapperField[] {predGrupaIzbGrupa.rbrIzvedba});
                }
                // Example: if groups 1, 2 and 3 exist for this course, year and starting semester,
                // MAX is 3 and rbr becomes 4. If no groups exist, MAX is null, NVL turns it into
                // 0, and rbr becomes 1. The count joins izvPred on rbrIzvedba but does not filter
                // by the entered rbrIzvedba.
                if (!predGrupaIzbGrupa.sifPred.isNull() 
                    && !predGrupaIzbGrupa.rbrIzvedba.isNull() 
                    && predGrupaIzbGrupa.rbr.isNull()) 
                {
                    DbStatement.executeSelectIntoAndRelease(
                            "SELECT NVL(MAX(rbr), 0)+1" +
                            " FROM izvPred, predGrupaIzbGrupa" +
                            " WHERE izvPred.sifPred = predGrupaIzbGrupa.sifPred"
                            + " AND izvPred.rbrIzvedba = predGrupaIzbGrupa.rbrIzvedba" +
                            " AND predGrupaIzbGrupa.sifPred = " + predGrupaIzbGrupa.sifPred.getValue() + 
                            " AND predGrupaIzbGrupa.akGodina =" + predGrupaIzbGrupa.akGodina.getValue() +
                            " AND predGrupaIzbGrupa.pocRbrElustNast =" + predGrupaIzbGrupa.pocRbrElUstNast.getValue(),
                            
                            new WrapperField[] {predGrupaIzbGrupa.rbr});
                }
            } 
            catch (SQLException e) 
            {
                // A failed query only shows a message, and the snapshot below is still refreshed.
                // The same values are therefore not queried again until a key changes.
                setMessage(e);
            }
            // Storing the values just filled in means a later field event with unchanged keys
            // skips both queries.
            wf_sifPred.setValue(predGrupaIzbGrupa.sifPred.getValue());
            wf_rbrIzvedba.setValue(predGrupaIzbGrupa.rbrIzvedba.getValue());
            wf_rbr.setValue(predGrupaIzbGrupa.rbr.getValue());
        }
    }    
    
    protected void afterInsertPostCommit() 
    {
    	System.out.println("PredGrupaIzbGrupaLista.afterInsertPostCommit");
        ElPredGrupaIzbGrupaListaForm elPredGrupaIzbGrupaLista = (ElPredGrupaIzbGrupaListaForm)frame.getForm("elPredGrupaIzbGrupaLista");
        // The target is cast to ElPredGrupaIzbGrupaListaForm, so a form of another type under this
        // name throws ClassCastException.
        elPredGrupaIzbGrupaLista.executeAction("Unesi (F8)");
    }
    
}
