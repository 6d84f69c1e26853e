/*
 * Mutable bean with two Integers and two date Strings. The values are set through the
 * four-argument constructor or the setters and read back unchanged.
 */
package isvu.app.standalone.gui.report.rtf.model.parametriustanove;

public class ParametriUAkGod
{
	private Integer smijeIzcaiNaIspPuta;

	/**
	 * Kept as a String. Nothing here checks its format or that it falls no later than doDatuma, so
	 * that order is up to the caller.
	 */
	private String odDatuma;

	private String doDatuma;

	private Integer dozvoljeniBrUpisaPredmeta;

	//konstruktor
	public ParametriUAkGod(Integer smijeIzcaiNaIspPuta, String odDatuma,
			String doDatuma, Integer dozvoljeniBrUpisaPredmeta) {
		super();
		this.smijeIzcaiNaIspPuta = smijeIzcaiNaIspPuta;
		this.odDatuma = odDatuma;
		this.doDatuma = doDatuma;
		this.dozvoljeniBrUpisaPredmeta = dozvoljeniBrUpisaPredmeta;
	}

	/**
	 * Leaves all four fields null, including the two Integers that callers may unbox.
	 */
	public ParametriUAkGod()
	{

	}

	public String getDoDatuma() {
		return doDatuma;
	}
	public void setDoDatuma(String doDatuma) {
		this.doDatuma = doDatuma;
	}
	public Integer getDozvoljeniBrUpisaPredmeta() {
		return dozvoljeniBrUpisaPredmeta;
	}
	public void setDozvoljeniBrUpisaPredmeta(Integer dozvoljeniBrUpisaPredmeta) {
		this.dozvoljeniBrUpisaPredmeta = dozvoljeniBrUpisaPredmeta;
	}
	public String getOdDatuma() {
		return odDatuma;
	}
	public void setOdDatuma(String odDatuma) {
		this.odDatuma = odDatuma;
	}
	public Integer getSmijeIzcaiNaIspPuta() {
		return smijeIzcaiNaIspPuta;
	}
	public void setSmijeIzcaiNaIspPuta(Integer smijeIzcaiNaIspPuta) {
		this.smijeIzcaiNaIspPuta = smijeIzcaiNaIspPuta;
	}
}
