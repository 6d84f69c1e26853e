/*
 * Wraps the ParamZnanstvenoPodrucjeVrStudijAkGod table and adds computed fields. The main
 * constructor adds the unbound akGodina2 and, where allowed, the znanstvenoPodrucje and vrStudij
 * parent wrappers. It also adds three currency fields whose SQL expressions depend on
 * DevApplication.isPrijeEura(). Only after that does it set the QBE manager, references and
 * default order. fillUnboundWrapperFields derives akGodina2 from akGodina.
 */
package isvu.db.wrapper.koordinator;

import hr.fer.zpm.db.util.DatabaseToolkit;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.QBEManager;
import hr.fer.zpm.db.wrapper.RowWrapper;
import hr.fer.zpm.db.wrapper.RowWrapperExpandConstraint;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.dev.DevApplication;

import isvu.db.table.koordinator.ParamZnanstvenoPodrucjeVrStudijAkGodTable;
import isvu.db.wrapper.basic.VrStudijWrapper;
import isvu.db.wrapper.basic.ZnanstvenoPodrucjeWrapper;

import java.sql.Connection;
import java.sql.SQLException;

public class ParamZnanstvenoPodrucjeVrStudijAkGodWrapper extends RowWrapper
{
  public IntegerField sifZnanstvenoPodrucje;
  public CharField oznVrStudij;
  public SmallintField akGodina;
  public DecimalField iznosSubvMinistarstvo;
  public SmallintField akGodina2;

  public CharField oznValutaAkGodina;
  public DecimalField iznosSubvMinistarstvoKN;
  public DecimalField iznosSubvMinistarstvoEUR;

  public ZnanstvenoPodrucjeWrapper znanstvenoPodrucje;

  public VrStudijWrapper vrStudij;

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(String alias, RowWrapper parent, DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    super(alias);
    setDatabaseToolkitAndConnection(tk, con);

    setChildWrapper(parent);

    setTable(new ParamZnanstvenoPodrucjeVrStudijAkGodTable());

    // Not updatable and nullable; its value is set in fillUnboundWrapperFields.
    akGodina2 = new SmallintField(this, "akGodina2", "", "", "###0", 4, false, true);
    addWrapperField(akGodina2);

    // Each parent wrapper is built only when continueExpand allows it for the constraint;
    // otherwise the field stays null. The same constraint is passed down to the nested wrapper.
    if (continueExpand("znanstvenoPodrucje", eConstraint))
    {
    znanstvenoPodrucje = new ZnanstvenoPodrucjeWrapper("znanstvenoPodrucje", this, tk, con, eConstraint);
    addParentWrapper(znanstvenoPodrucje, "fkParamZnanstvenoPodrucjeVrStudijAkGodZnanstvenoPodrucje");
    }

    if (continueExpand("vrStudij", eConstraint))
    {
    vrStudij = new VrStudijWrapper("vrStudij", this, tk, con, eConstraint);
    addParentWrapper(vrStudij, "fkParamZnanstvenoPodrucjeVrStudijAkGodVrStudij");
    }

    // Read once here, so the choice of SQL expressions stays fixed for this wrapper instance.
    boolean prijeEura = DevApplication.isPrijeEura();

    oznValutaAkGodina = 
      new CharField(this, "oznValutaAkGodina", "", "", 3, -1, true/*updatable*/, true/*nullable*/);
    // Before the euro, the currency is the literal 'kn'; afterwards it comes from
    // getOznValutaAkGodina for the row's akGodina.
    if (prijeEura)
      oznValutaAkGodina.setSqlExpressionSubquery("'kn'");
    else
      oznValutaAkGodina.setSqlExpressionSubquery("getOznValutaAkGodina (--table--.akGodina)");
    addWrapperField(oznValutaAkGodina);

    iznosSubvMinistarstvoKN = 
      new DecimalField(this, "iznosSubvMinistarstvoKN", "", "", "#######0.00", 10, 2, false, true);
    // Before the euro, the stored amount is already in kn and is used as is; afterwards it is
    // converted from that year's currency to 'kn'.
    if (prijeEura)
      iznosSubvMinistarstvoKN.setSqlExpressionSubquery(
        "--table--.iznosSubvMinistarstvo");
    else
      iznosSubvMinistarstvoKN.setSqlExpressionSubquery(
        "getIznosUValuti (--table--.iznosSubvMinistarstvo, "+
          "getOznValutaAkGodina (--table--.akGodina), 'kn')");
    addWrapperField(iznosSubvMinistarstvoKN);

    iznosSubvMinistarstvoEUR = 
      new DecimalField(this, "iznosSubvMinistarstvoEUR", "", "", "#######0.00", 10, 2, false, true);
    // The EUR amount is always converted: from 'kn' before the euro, otherwise from that year's
    // currency.
    if (prijeEura)
      iznosSubvMinistarstvoEUR.setSqlExpressionSubquery(
        "getIznosUValuti (--table--.iznosSubvMinistarstvo, 'kn', 'eur')");
    else
      iznosSubvMinistarstvoEUR.setSqlExpressionSubquery(
        "getIznosUValuti (--table--.iznosSubvMinistarstvo, "+
          "getOznValutaAkGodina (--table--.akGodina), 'eur')");
    addWrapperField(iznosSubvMinistarstvoEUR);

    setQBEManager(new QBEManager(this));

    setReferences();
    setDefaultOrderBy();
  }

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(String alias)
  {
    this(alias, null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(RowWrapperExpandConstraint eConstraint)
  {
    this("paramZnanstvenoPodrucjeVrStudijAkGod", null/*parent*/, null/*tk*/, null/*con*/, eConstraint);
  }

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper()
  {
    this("paramZnanstvenoPodrucjeVrStudijAkGod", null/*parent*/, null/*tk*/, null/*con*/, null/*eConstraint*/);
  }

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(DatabaseToolkit tk, Connection con)
  {
    this("paramZnanstvenoPodrucjeVrStudijAkGod", null/*parent*/, tk, con, null/*eConstraint*/);
  }

  public ParamZnanstvenoPodrucjeVrStudijAkGodWrapper(DatabaseToolkit tk, Connection con, RowWrapperExpandConstraint eConstraint)
  {
    this("paramZnanstvenoPodrucjeVrStudijAkGod", null/*parent*/, tk, con, eConstraint);
  }

  public void fillUnboundWrapperFields() throws SQLException
  {
    // A null akGodina leaves akGodina2 untouched; otherwise, for example, 2023 gives 2024.
    if (!akGodina.isNull())
    akGodina2.setValue(akGodina.getIntValue() + 1);
  }
}
