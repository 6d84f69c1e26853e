/*
 * Queries kompIzvPredAkGodGlava header rows in a free form, showing the institution with its
 * genOrgJed, an academic year pair and a semester. Its SpecQBEManager rewrites each generated
 * query: when the query mentions the kompIzvPredAkGod detail table, it adds conditions that tie
 * detail rows to the header through izvPred and pred. beforeQuery fills the institution from
 * Globals.temUstanova and the current academic year from IsvuFunctions. afterFieldInput keeps
 * akGodina2 one above akGodina. The change, delete and insert actions are all refused, so the form
 * is query only; the list form flips the manager's isList flag while it is being set up.
 */
package isvu.app.standalone.gui.form.nasprog;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormFieldFactory;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.control.TextFormField;
import hr.fer.zpm.app.standalone.gui.form.FreeForm;
import hr.fer.zpm.app.standalone.gui.frame.FormFrame;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;

import isvu.app.standalone.gui.util.Globals;
import isvu.app.standalone.gui.util.IsvuFunctions;
import isvu.db.wrapper.nasprog.KompIzvPredAkGodGlavaWrapper;

public class KompIzvPredAkGodGlavaForm extends FreeForm{
	
	protected KompIzvPredAkGodGlavaWrapper kompIzvPredAkGodGlava;
	
	public KompIzvPredAkGodGlavaForm(FormFrame frame){
		super(frame);
		setDefaultWrapper();
		setDefaultFormFields();
		addToForm();
	}
	
	public void setDefaultWrapper(){
		RowWrapperExpandConstraint rwec=new RowWrapperExpandConstraint();
		rwec.setAttachPattern("/kompIzvPredAkGodGlava/orgJed/genOrgJed");
		// The custom QBE manager wraps this same wrapper, so every query built for the form passes
		// through SpecQBEManager.makeQuery.
		kompIzvPredAkGodGlava=new KompIzvPredAkGodGlavaWrapper(rwec);
		kompIzvPredAkGodGlava.setQBEManager(
							   new SpecQBEManager(kompIzvPredAkGodGlava));
		setWrapper(kompIzvPredAkGodGlava);
		kompIzvPredAkGodGlava.setDefaultOrderBy();
	}
	
	// Adds join conditions for the kompIzvPredAkGod detail rows in front of ORDER BY.
	public static class SpecQBEManager extends QBEManager {
		/**
		 * isList is set only by setList; in makeQuery it only selects which console line is
		 * printed and does not change the SQL.
		 */
		private boolean isList;
		
		public SpecQBEManager(RowWrapper rw){
			super(rw);
		}
		
		public void setList(boolean isList){
			this.isList=isList;
		}
		
		/**
		 * The base query text is built first and then searched for the detail table's names; if
		 * neither "kompIzvPredAkGod_1" nor "kompIzvPredAkGod." occurs after position 0, the query
		 * comes back unchanged.
		 */
		public String makeQuery(Object[] intoObjects, boolean withOrderBy) {
			String qbe=super.makeQuery(intoObjects, withOrderBy);
			if(isList)
				System.out.println("U listi sam");
			else
				System.out.println("Nisam u listi");
			System.out.println("Prije: qbe=" + qbe);
			StringBuffer newQbe=new StringBuffer(qbe);
			String dodatniUvjet=" ";
			// For the aliased detail table, the condition matches akGodina and rbrElUstNast with
			// the header and requires an izvPred of the same subject and rbrIzvedba whose
			// oznElUstNast and pred.sifVU equal the header's.
			if(qbe.indexOf("kompIzvPredAkGod_1")>0){
				dodatniUvjet= " AND kompIzvPredAkGodGlava.akGodina = kompIzvPredAkGod_1.akGodina " +
					" AND kompIzvPredAkGodGlava.rbrElUstNast = kompIzvPredAkGod_1.rbrElUstNast" +
					" AND EXISTS (SELECT * FROM izvPred, pred " +
						          "WHERE kompIzvPredAkGod_1.sifPred = izvPred.sifPred " +
						          "AND kompIzvPredAkGod_1.rbrIzvedba = izvPred.rbrIzvedba " +
						          "AND izvPred.sifPred = pred.sifPred " +
						          "AND izvPred.oznElUstNast = kompIzvPredAkGodGlava.oznElUstNast " +
						          "AND pred.sifVU = kompIzvPredAkGodGlava.sifVU)";
				// The condition is inserted before " ORDER BY". If that marker is missing, it is
				// appended at the end.
				int indexOfOrder = qbe.indexOf(" ORDER BY");
				if(indexOfOrder<0)
					indexOfOrder=qbe.length();
	            newQbe.insert(indexOfOrder,dodatniUvjet);
			}
			// The dot limits this match to references to the unaliased table; its EXISTS clause
			// repeats the izvPred and pred test against kompIzvPredAkGod instead of the _1 alias.
			if(qbe.indexOf("kompIzvPredAkGod.")>0){
				dodatniUvjet += " AND EXISTS (SELECT * FROM izvPred, pred " +
			                             "WHERE kompIzvPredAkGod.sifPred = izvPred.sifPred " +
			                             "AND kompIzvPredAkGod.rbrIzvedba = izvPred.rbrIzvedba " +
			                             "AND izvPred.sifPred = pred.sifPred " +
			                             "AND izvPred.oznElUstNast = kompIzvPredAkGodGlava.oznElUstNast " +
			                             "AND pred.sifVU = kompIzvPredAkGodGlava.sifVU)";
				// The offsets come from the original qbe, not from newQbe. Inserting at the same
				// spot still works because both inserts go right before ORDER BY, or at the end.
				int indexOfOrder = qbe.indexOf(" ORDER BY");
				if(indexOfOrder<0)
					indexOfOrder=qbe.length();
	            newQbe.insert(indexOfOrder,dodatniUvjet);
			}
			qbe = new String(newQbe);
			
			// Example: for "SELECT ... WHERE a ORDER BY b" that mentions kompIzvPredAkGod_1, the
			// year, semester and EXISTS conditions end up between "a" and " ORDER BY b".
			return newQbe.toString();
		}
	}
	
	public void setDefaultFormFields(){
		FormField sifVUFF=new TextFormField("F.sifVU","Visoko učilište","",5,this);
		addFormField(sifVUFF,kompIzvPredAkGodGlava.sifVU);
		sifVUFF.setDefaultToolTip("Šifra");
		
		FormField orgJedNazOrgJedFF=
			new TextFormField("F.orgJedNazOrgJed","","",28,this);
		addFormField(orgJedNazOrgJedFF,kompIzvPredAkGodGlava.orgJed.nazOrgJed);
		orgJedNazOrgJedFF.setDefaultToolTip("Naziv");
		orgJedNazOrgJedFF.setUserDefinedReportLongName("Naziv");
		FormField orgJedNazGenOrgJedFF=
			new TextFormField("F.orgJedNazGenOrgJed","","",15,this);
		addFormField(orgJedNazGenOrgJedFF,kompIzvPredAkGodGlava.orgJed.genOrgJed.nazOrgJed);
		orgJedNazGenOrgJedFF.setDefaultToolTip("Naziv generičkog VU");
		orgJedNazGenOrgJedFF.setUserDefinedReportLongName("Naziv generičkog VU");
		
		simpleLayoutAddNewline();
		
		// akGodina and akGodina2 sit side by side with a "/" label and no gap between them,
		// showing the academic year as a pair such as N / N+1.
		FormField akGodinaFF=new TextFormField("F.akGodina","Akademska godina","",4,this);
		addFormField(akGodinaFF,kompIzvPredAkGodGlava.akGodina);
		simpleLayoutAddSpaces(-1);
		FormField akGodina2FF=new TextFormField("F.akGodina2","/","",4,this);
		addFormField(akGodina2FF,kompIzvPredAkGodGlava.akGodina2);
		
		simpleLayoutAddSpaces(24);
		// The combo stores "1" or "2" in rbrElUstNast, shows the matching display string for each,
		// and starts at "1".
		String[] values={"1","2"};
		String[] displayValues={"Zimski","Ljetni"};
		FormField rbrElUstNastFF=
			ComboBoxFormFieldFactory.createComboBoxFormField("F.rbrElUstNast","Semestar","",5,
									values,displayValues,"1",
									false,this);
		addFormField(rbrElUstNastFF,kompIzvPredAkGodGlava.rbrElUstNast);
		rbrElUstNastFF.setDefaultToolTip("Redni broj semestra unutar akademske godine");
		
		simpleLayoutAddNewline();
	}
	
	public void beforeQuery(){
		setValue(getFormField("F.sifVU"),
				 Globals.temUstanova.sifOrgJed);
		setValue(getFormField("F.orgJedNazOrgJed"),
				 Globals.temUstanova.nazOrgJed);
		setValue(getFormField("F.orgJedNazGenOrgJed"),
				 Globals.temUstanova.genOrgJed.nazOrgJed);
		wrapperToForm();
		// The VU code is read back from the wrapper field after wrapperToForm, so the institution
		// must be set first or getAktAkGodina gets no code.
		int godina=IsvuFunctions.getAktAkGodina(
											getFormField("F.sifVU").getWrapperField().getIntValue());
		setValue(getFormField("F.akGodina"),godina);
		
		moveFocus(getFormField("F.akGodina"));
	}
	
	/**
	 * Only input in F.akGodina with a non-null value triggers this; for example, entering 7 sets
	 * F.akGodina2 to 8, and the form is then redrawn.
	 */
	public void afterFieldInput(){
		if(isFocusedField("F.akGodina") &&
		   !kompIzvPredAkGodGlava.akGodina.isNull()){
			setValue(getFormField("F.akGodina2"),
					 kompIzvPredAkGodGlava.akGodina.getIntValue()+1);
			wrapperToForm();
		}
	}
	
	/**
	 * Change, delete and insert are refused; every other action is left to the parent's rules.
	 */
	protected boolean isActionPermittedRoot(String action) {
		if(action.equals("Izmijeni (F9)") ||
		   action.equals("Obriši (F3)") ||
		   action.equals("Unesi (F8)"))
			return false;
		return super.isActionPermittedRoot(action);
	}
}
