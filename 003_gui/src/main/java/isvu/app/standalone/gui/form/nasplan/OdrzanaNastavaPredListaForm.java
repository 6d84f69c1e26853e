/*
 * Grid of the subjects tied to the selected teaching session, each joined to its subject name and
 * sorted by it. After a query it rewires the student-count column from the header form
 * "grupaZaNastPredGlava". A double-click copies the row's subject keys and the header's academic
 * year into that header form and reruns its query. It then reselects, in "odrzanaNastavaLista",
 * the session that was selected before.
 */
package isvu.app.standalone.gui.form.nasplan;

import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.WrapperField;

import isvu.db.wrapper.nasplan.OdrzanaNastavaPredWrapper;
import isvu.db.wrapper.nasprog.GrupaZaNastPredGlavaWrapper;

public class OdrzanaNastavaPredListaForm extends GridForm {

	/**
	 * Row wrapper for this grid. It reaches the subject name through the kompIzvPred, izvPred,
	 * pred chain.
	 */
	protected OdrzanaNastavaPredWrapper odrzanaNastavaPred;
	
    public OdrzanaNastavaPredListaForm(FormFrame frame) {
    	this(frame, null);
    }
  
    public OdrzanaNastavaPredListaForm(FormFrame frame, String title) {
        super(frame, title);
        setDefaultWrapper();
        setDefaultFormFields();
        addToForm();
    }

    public void setDefaultWrapper() {

    	RowWrapperExpandConstraint rwec = new RowWrapperExpandConstraint();
    	// Joins the session and the subject chain. The subject is also a fetch field, so nazPred
    	// is loaded and can serve as the sort key.
    	rwec.setAttachPattern("/odrzanaNastavaPred/odrzanaNastava|/odrzanaNastavaPred/kompIzvPred/izvPred/pred");
    	
        setWrapper(odrzanaNastavaPred = new OdrzanaNastavaPredWrapper(rwec));
    	System.out.println(wrapper.getWrapperTree());

    	// Rows are ordered by subject name only.
    	odrzanaNastavaPred.setOrderBy(new WrapperField[] {odrzanaNastavaPred.kompIzvPred.izvPred.pred.nazPred});
        
        setFetchFields(new Object[] {
            odrzanaNastavaPred,
            odrzanaNastavaPred.kompIzvPred.izvPred.pred
        });
    }

    public void setDefaultFormFields() {

        FormField sifOdrzanaNastavaFF = new TextFormField ("F.sifOdrzanaNastava", "Šifra održane nastave", "", 0, this);
        addFormField(sifOdrzanaNastavaFF, odrzanaNastavaPred.sifOdrzanaNastava, false);

        FormField sifVUFF = new TextFormField ("F.sifVU", "Visoko učilište", "", 13, this);
        addFormField(sifVUFF, odrzanaNastavaPred.sifVU, false, true);

        FormField sifPredFF = new TextFormField ("F.sifPred", "Šifra predmeta", "", 10, this);
        addFormField(sifPredFF, odrzanaNastavaPred.sifPred);

        FormField rbrIzvedbaFF = new TextFormField ("F.rbrIzvedba", "Izvedba", "", 5, this);
        addFormField(rbrIzvedbaFF, odrzanaNastavaPred.rbrIzvedba);
        
        FormField rbrKompIzvPredFF = new TextFormField ("F.rbrKompIzvPred", "Komponenta", "", 5, this);
        addFormField(rbrKompIzvPredFF, odrzanaNastavaPred.rbrKompIzvPred);

        FormField nazPredFF = new TextFormField ("F.nazPred", "Naziv predmeta", "", 20, this);
        addFormField(nazPredFF, odrzanaNastavaPred.kompIzvPred.izvPred.pred.nazPred);

    }

    protected boolean afterQueryCheck() 
    {
    	
    	// gw = dohvat wrappera forme grupaZaNastPredGlava
    	GrupaZaNastPredGlavaWrapper gw = (GrupaZaNastPredGlavaWrapper)((FreeForm)frame.getForm("grupaZaNastPredGlava")).getWrapper();

    	// With a subject in the header, its keys go into the count call as quoted literals.
    	// Without one, the call points at the grupaZaNastPredGlava columns, so each row is counted
    	// against its own header data.
    	if (!gw.sifPred.isNull())
    		odrzanaNastavaPred.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
    				"getBrojRasporedjenihStudenata (--table--.sifOdrzanaNastava, " + 
    						gw.sifPred.getQuotedFormatted() + 
    						", " + 
    						gw.rbrIzvedba.getQuotedFormatted() + 
    						", " +
    						gw.rbrKompIzvPred.getQuotedFormatted() + 
    				")"
    		);
    	else 
    		odrzanaNastavaPred.odrzanaNastava.rasporedjenoStud.setSqlExpressionProcedure(
    				"getBrojRasporedjenihStudenata " + 
    				"(--table--.sifOdrzanaNastava, " + 
    				" grupaZaNastPredGlava.sifPred, " + 
    				"grupaZaNastPredGlava.rbrIzvedba, " + 
    				"grupaZaNastPredGlava.rbrKompIzvPred" + 
    				")"
    		);
    	
        // The query is never rejected here.
        return true;
        
    }

    
    @Override
    public void onDoubleClick() {
    	
  		FreeForm grupaZaNastPredGlava= (FreeForm)frame.getForm("grupaZaNastPredGlava");
      	
    	// Every value is read before the header is requeried, because the rerun replaces the rows
    	// these values come from.
    	String sifPredSaveValue = getFormField("F.sifPred").getWrapperField().getFormatted();
  		String rbrIzvedbaSaveValue = getFormField("F.rbrIzvedba").getWrapperField().getFormatted();
        String rbrKompIzvPredSaveValue = getFormField("F.rbrKompIzvPred").getWrapperField().getFormatted();
       	String akGodinaSaveValue = grupaZaNastPredGlava.getFormField("F.akGodina").getWrapperField().getFormatted();

  		int sifOdrzanaNastavaSaveValue = ((GridForm)frame.getForm("odrzanaNastavaLista")).getFormField("F.sifOdrzanaNastava").getWrapperField().getIntValue();

  		grupaZaNastPredGlava.setLastFocusedComponent();

  		// Query mode is entered first, so the values set next act as search criteria. confirmQuery
  		// then runs the search; for example, subject, izvedba 1, komponenta 1 and the saved year
  		// bring back just that header.
  		grupaZaNastPredGlava.initQuery();
  		grupaZaNastPredGlava.setValue(grupaZaNastPredGlava.getFormField("F.sifPred"), sifPredSaveValue);
  		grupaZaNastPredGlava.setValue(grupaZaNastPredGlava.getFormField("F.sifPred"), sifPredSaveValue);
  		grupaZaNastPredGlava.setValue(grupaZaNastPredGlava.getFormField("F.rbrIzvedba"), rbrIzvedbaSaveValue);
  		grupaZaNastPredGlava.setValue(grupaZaNastPredGlava.getFormField("F.rbrKompIzvPred"), rbrKompIzvPredSaveValue);
  		grupaZaNastPredGlava.setValue(grupaZaNastPredGlava.getFormField("F.akGodina"), akGodinaSaveValue);
  		grupaZaNastPredGlava.confirmQuery();
  		
  		GridForm odrzanaNastava = (GridForm)frame.getForm("odrzanaNastavaLista");
  		
  		// reselect the row that was selected before the query was rerun
  		for (int i=0; i<odrzanaNastava.getRowCount(); i++) {
  			if (odrzanaNastava.getValue(odrzanaNastava.getFormField("F.sifOdrzanaNastava"), i).equals(sifOdrzanaNastavaSaveValue)) {
  				odrzanaNastava.selectRow(i);
  				break;
  			}
  		}
  		
  		// The base double-click handling runs only after the header has been requeried and the
  		// session reselected.
  		super.onDoubleClick();
  	
    }
    
    
}
