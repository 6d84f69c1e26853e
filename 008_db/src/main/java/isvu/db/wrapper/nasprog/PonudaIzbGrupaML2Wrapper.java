package isvu.db.wrapper.nasprog;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;

import isvu.db.table.nasprog.PonudaIzbGrupaML2Table;
import isvu.db.wrapper.basic.PonudaIzbGrupaWrapper;
import isvu.db.wrapper.basic.VrPraviloIzbPredWrapper;
import isvu.db.wrapper.common.RowWrapperML;

import java.sql.Connection;

/**
 * Row wrapper for table ponudaIzbGrupaML2. Its parents izbGrupaAkGodina, nadPonudaIzbGrupa and
 * vrPraviloIzbPred are built only where the expand constraint allows, so each may stay null.
 */
public class PonudaIzbGrupaML2Wrapper extends RowWrapperML {

	public SmallintField akGodina;
	public SmallintField rbrIspis;
	public IntegerField sifNasProgSmjer;
	public IntegerField sifIzbGrupa;
	public IntegerField sifNadIzbGrupa;
	public IntegerField sifVrPravilo;
	public SmallintField maxIznos;
	public SmallintField minIznos;

	public IzbGrupaAkGodinaWrapper izbGrupaAkGodina;
	public PonudaIzbGrupaWrapper nadPonudaIzbGrupa;
	public VrPraviloIzbPredWrapper vrPraviloIzbPred;

	public PonudaIzbGrupaML2Wrapper(String name, RowWrapper childWrapper, DatabaseToolkit toolkit, Connection connection,
			RowWrapperExpandConstraint constraint) {
		super(name);
		setDatabaseToolkitAndConnection(toolkit, connection);
		setChildWrapper(childWrapper);
		setTable(new PonudaIzbGrupaML2Table());

		if (continueExpand("izbGrupaAkGodina", constraint)) {
			izbGrupaAkGodina = new IzbGrupaAkGodinaWrapper("izbGrupaAkGodina", this, toolkit, connection, constraint);
			addParentWrapper(izbGrupaAkGodina, "fkPonudaIzbGrupaML2IzbGrupaAkGodina");
		}
		if (continueExpand("nadPonudaIzbGrupa", constraint)) {
			nadPonudaIzbGrupa = new PonudaIzbGrupaWrapper("nadPonudaIzbGrupa", this, toolkit, connection, constraint);
			addParentWrapper(nadPonudaIzbGrupa, "fkPonudaIzbGrupaML2NadPonudaIzbGrupa");
		}
		if (continueExpand("vrPraviloIzbPred", constraint)) {
			vrPraviloIzbPred = new VrPraviloIzbPredWrapper("vrPraviloIzbPred", this, toolkit, connection, constraint);
			addParentWrapper(vrPraviloIzbPred, "fkPonudaIzbGrupaML2VrPraviloIzbPred");
		}

		setQBEManager(new QBEManager(this));
		setReferences();
		setDefaultOrderBy();
	}

	public PonudaIzbGrupaML2Wrapper(RowWrapperExpandConstraint constraint) {
		this("ponudaIzbGrupa", null, null, null, constraint);
	}
}
