/*
 * Wraps rows of ponudaIzbGrupa and builds up to four parent wrappers. One of them,
 * nadPonudaIzbGrupa, is this same class, so the constructor reaches itself through that parent. A
 * new cycle constraint is made on every construction, and it serves as the constraint when the
 * caller gives none. The name, toolkit, connection, child and table come first, then the parents,
 * then the QBE manager, references and default order.
 */
package isvu.db.wrapper.basic;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.basic.PonudaIzbGrupaTable;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table ponudaIzbGrupa. Its parents izbGrupaAkGodina, nasProgSmjer,
 * nadPonudaIzbGrupa and vrPraviloIzbPred are built only where the expand constraint allows, so
 * each may stay null.
 */
public class PonudaIzbGrupaWrapper extends RowWrapperML {

	public SmallintField rbrIspis;
	public IntegerField sifIzbGrupa;
	public IntegerField sifNadIzbGrupa;
	public IntegerField sifNasProgSmjer;
	public SmallintField akGodina;
	public IntegerField sifVrPravilo;
	public SmallintField maxIznos;
	public SmallintField minIznos;

	public IzbGrupaAkGodinaWrapper izbGrupaAkGodina;
	public NasProgSmjerWrapper nasProgSmjer;
	public PonudaIzbGrupaWrapper nadPonudaIzbGrupa;
	public VrPraviloIzbPredWrapper vrPraviloIzbPred;

	public PonudaIzbGrupaWrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PonudaIzbGrupaTable());

		// The tree of parents repeats itself below nadPonudaIzbGrupa, genOrgJed, nadOrgJed and
		// matOrgJed; only their first level is built, also under a caller's constraint, so the tree
		// ends.
		RowWrapperExpandConstraint cycle = new RowWrapperExpandConstraint(null, "//nadPonudaIzbGrupa/*|//genOrgJed/*|//nadOrgJed/*|//matOrgJed/*");
		// A caller's constraint is used for every parent in place of cycle. The genOrgJed,
		// nadOrgJed and matOrgJed patterns therefore travel down the tree only when the caller
		// passed null, because the nested wrappers then receive cycle itself as their constraint.
		if (constraint == null) {
			constraint = cycle;
		}
		if (continueExpand("izbGrupaAkGodina", constraint)) {
			izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper("izbGrupaAkGodina", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaAkGodina, "fkPonudaIzbGrupaIzbGrupaAkGodina");
		}
		if (continueExpand("nasProgSmjer", constraint)) {
			nasProgSmjer = new NasProgSmjerWrapper("nasProgSmjer", this, toolkit, connection, constraint);
			addParentWrapper(nasProgSmjer, "fkPonudaIzbGrupaNasProgSmjer");
		}
		// nadPonudaIzbGrupa must pass two checks: one against constraint and one against this
		// wrapper's own cycle. The second still holds when a caller's constraint would allow
		// deeper nesting. With a null caller constraint both checks use the same cycle, so the
		// second adds nothing.
		if (continueExpand("nadPonudaIzbGrupa", constraint) && continueExpand("nadPonudaIzbGrupa", cycle)) {
			// The nested wrapper receives constraint, which is cycle when the caller passed null,
			// and it builds a fresh cycle of its own.
			nadPonudaIzbGrupa = new PonudaIzbGrupaWrapper("nadPonudaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(nadPonudaIzbGrupa, "fkPonudaIzbGrupaNadPonudaIzbGrupa");
		}
		if (continueExpand("vrPraviloIzbPred", constraint)) {
			vrPraviloIzbPred = new VrPraviloIzbPredWrapper("vrPraviloIzbPred", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloIzbPred, "fkPonudaIzbGrupaVrPraviloIzbPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PonudaIzbGrupaWrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaIzbGrupa", null, null, null, constraint);
	}

	public PonudaIzbGrupaWrapper() {
		this("ponudaIzbGrupa", null, null, null, null);
	}
}
