package hr.fer.zpm.app.standalone.gui.report;

import hr.fer.zpm.app.standalone.gui.control.ComboBoxFormField;
import hr.fer.zpm.app.standalone.gui.control.FormField;
import hr.fer.zpm.app.standalone.gui.dialog.LongJobThread;
import hr.fer.zpm.app.standalone.gui.form.ClassicForm;
import hr.fer.zpm.app.standalone.gui.form.GridForm;
import hr.fer.zpm.app.standalone.gui.frame.ClassicFormFrame;
import hr.fer.zpm.app.standalone.gui.util.OSCall;
import hr.fer.zpm.common.CustomException;
import hr.fer.zpm.db.wrapper.CharField;
import hr.fer.zpm.db.wrapper.DateField;
import hr.fer.zpm.db.wrapper.DbCursor;
import hr.fer.zpm.db.wrapper.DecimalField;
import hr.fer.zpm.db.wrapper.DoubleField;
import hr.fer.zpm.db.wrapper.IntegerField;
import hr.fer.zpm.db.wrapper.LongvarbinaryField;
import hr.fer.zpm.db.wrapper.LongvarcharField;
import hr.fer.zpm.db.wrapper.MultiValueField;
import hr.fer.zpm.db.wrapper.SmallintField;
import hr.fer.zpm.db.wrapper.TimestampField;
import hr.fer.zpm.db.wrapper.VarcharField;
import hr.fer.zpm.db.wrapper.WrapperField;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * Razred rješava ispis izvješća <code>{@link ClassicFormFrame}</code>-a u Excel
 * datoteku.
 * 
 */
public class MDFrameReportExcel {
	/**
	 * Bit flags that can be combined with | and are passed to borderizeCell.
	 */
	protected static final int CELL_BORDER_LEFT = 1;
	protected static final int CELL_BORDER_RIGHT = 2;
	protected static final int CELL_BORDER_TOP = 4;
	protected static final int CELL_BORDER_BOTTOM = 8;
	protected static final int MAX_ROW_NUMBER = 65535;

	/**
	 * Column extent reported by a written row or group. maxCols is the width in columns, and
	 * lastCol is the absolute index of the rightmost column.
	 */
	protected class Info {
		int maxCols = 0;
		int lastCol = 0;
	}

	protected String excelReportAttributeHeader;
	protected String excelReportTableHeader;
	protected ClassicFormFrame frame;
	protected LongJobThread longJobThread;
	protected boolean singleFormGridReport;

	protected int currentSheetRowNumber = 0;
	protected HSSFWorkbook workBook = null;
	protected Map<ExcelCellStyleProperty, HSSFCellStyle> cellStyleMap = null;

	protected short allCells_fillPattern;
	protected short dataCells_fillPattern;
	protected short headerFont_weight;
	protected boolean showGridlinesInMultiFormReport = false;

	protected short[] tableHeadingFillForegroundColorIndexes;
	protected short[] tableHeadingFontColorIndexes;
	protected short[] tableBorderColorIndexes;

	protected short[] columnHeadingFillForegroundColorIndexes;
	protected short[] columnHeadingFontColorIndexes;

	protected short[] dataCellFillForegroundColorIndexes;
	protected short[] dataCellFontColorIndexes;
	
	protected boolean toCreateGroupBorder;

	/**
	 * Inicijalizira razred zadanim bojama i uzorcima ispune.
	 * 
	 * @param dataCells_fillForegroundColor boja podataka
	 * @param dataCells_fillPattern vrsta ispune podataka
	 * @param dataCells_fontColor boja fonta podataka
	 * @param columnHeader_fillForegroundColor boja zaglavlja
	 * @param columnHeader_fontColor boja fonta zaglavlja
	 * @param tableHeader_fillForegroundColor boja naslova tablice
	 * @param tableHeader_fillPattern vrsta ispune naslova
	 * @param tableHeader_fontColor boja fonta naslova tablice
	 * @param showGridlinesInMultiFormReport prikaz mreže u izvještaju s više formi
	 * @param showBorders podebljanje ruba tablice
	 */
	public MDFrameReportExcel(short dataCells_fillForegroundColor,
			short dataCells_fillPattern, short dataCells_fontColor,
			short columnHeader_fillForegroundColor,
			short columnHeader_fontColor,
			short tableHeader_fillForegroundColor,
			short tableHeader_fillPattern, short tableHeader_fontColor,
			boolean showGridlinesInMultiFormReport, boolean showBorders) {
		// Every colour array has one element here, so every nesting level gets the same colours.
		this.tableHeadingFillForegroundColorIndexes = new short[] { tableHeader_fillForegroundColor };
		this.tableHeadingFontColorIndexes = new short[] { tableHeader_fontColor };
		this.tableBorderColorIndexes = new short[] { 8 };
		this.columnHeadingFillForegroundColorIndexes = new short[] { columnHeader_fillForegroundColor };
		this.columnHeadingFontColorIndexes = new short[] { columnHeader_fontColor };
		this.dataCellFillForegroundColorIndexes = new short[] { dataCells_fillForegroundColor };
		this.dataCellFontColorIndexes = new short[] { dataCells_fontColor };

		this.allCells_fillPattern = tableHeader_fillPattern;
		this.showGridlinesInMultiFormReport = showGridlinesInMultiFormReport;
		this.dataCells_fillPattern = dataCells_fillPattern;
		this.toCreateGroupBorder = showBorders;
	}

	/**
	 * Postavlja zadane boje, ispunu i debljinu fonta zaglavlja.
	 */
	public MDFrameReportExcel() {
		tableHeadingFillForegroundColorIndexes = new short[] { 18, 58, 60 };
		tableHeadingFontColorIndexes = new short[] { 41, 42, 26 };
		tableBorderColorIndexes = new short[] { 18, 58, 60 };
		columnHeadingFillForegroundColorIndexes = new short[] { 40, 50, 52 };
		columnHeadingFontColorIndexes = new short[] { 18, 58, 60 };
		dataCellFillForegroundColorIndexes = new short[] { 41, 42, 26 };
		dataCellFontColorIndexes = new short[] { 18, 58, 60 };

		// The default colour arrays have three entries, which cycle by nesting level.
		this.allCells_fillPattern = HSSFCellStyle.SOLID_FOREGROUND;
		this.dataCells_fillPattern = this.allCells_fillPattern;
		this.headerFont_weight = HSSFFont.BOLDWEIGHT_BOLD;
		this.showGridlinesInMultiFormReport = false;
		this.toCreateGroupBorder = true;
	}

	/**
	 * Stvara izvještaj u privremenoj Excel datoteci i otvara ga.
	 * @param excelReportAttributeHeader način ispisa naziva stupaca
	 * @param excelReportTableHeader način ispisa naziva tablica
	 * @param singleTuple ispisuje samo trenutni redak ako je true
	 * @param frame okvir čije se forme ispisuju
	 * @param longJobThread dretva dugotrajnog posla, može biti null
	 * @param singleFormGridReport izvještaj jedne tablične forme
	 * @throws CustomException ako izrada izvještaja ne uspije
	 */
	public void createAndShowReport(String excelReportAttributeHeader,
			String excelReportTableHeader, boolean singleTuple,
			ClassicFormFrame frame, LongJobThread longJobThread,
			boolean singleFormGridReport) throws CustomException {
		createAndShowReport(excelReportAttributeHeader, excelReportTableHeader,
				singleTuple, frame, longJobThread, singleFormGridReport, false);
	}

	/**
	 * Stvara izvještaj u privremenoj Excel datoteci i otvara ga.
	 * @param excelReportAttributeHeader način ispisa naziva stupaca
	 * @param excelReportTableHeader način ispisa naziva tablica
	 * @param singleTuple ispisuje samo trenutni redak ako je true
	 * @param frame okvir čije se forme ispisuju
	 * @param longJobThread dretva dugotrajnog posla, može biti null
	 * @param singleFormGridReport izvještaj jedne tablične forme
	 * @param oneHeader ako je true, ne mijenja se trenutni redak forme
	 * @throws CustomException ako izrada izvještaja ne uspije
	 */
	public void createAndShowReport(String excelReportAttributeHeader,
			String excelReportTableHeader, boolean singleTuple,
			ClassicFormFrame frame, LongJobThread longJobThread,
			boolean singleFormGridReport, boolean oneHeader)
			throws CustomException {
		createAndShowReport(excelReportAttributeHeader, excelReportTableHeader,
				singleTuple, frame, longJobThread, singleFormGridReport,
				oneHeader, null);
	}

	/**
	 * Stvara radni list i puni ga podacima forme okvira i njezinih podformi.
	 * Popuna se obavlja rekurzivno preko writeFormTupleGroup(...) i
	 * writeFormTuple(...).
	 * @param excelReportAttributeHeader način ispisa naziva stupaca
	 * @param excelReportTableHeader način ispisa naziva tablica
	 * @param singleTuple ispisuje samo trenutni redak ako je true
	 * @param frame okvir čije se forme ispisuju
	 * @param longJobThread dretva dugotrajnog posla, može biti null
	 * @param singleFormGridReport izvještaj jedne tablične forme
	 * @param oneHeader ako je true, ne mijenja se trenutni redak forme
	 * @param pathName putanja datoteke; ako je null, stvara se privremena datoteka koja se zatim otvara
	 * @throws CustomException ako izrada izvještaja ne uspije
	 */
	public void createAndShowReport(String excelReportAttributeHeader,
			String excelReportTableHeader, boolean singleTuple,
			ClassicFormFrame frame, LongJobThread longJobThread,
			boolean singleFormGridReport, boolean oneHeader, String pathName)
			throws CustomException {
		this.excelReportAttributeHeader = excelReportAttributeHeader;
		this.excelReportTableHeader = excelReportTableHeader;
		this.frame = frame;
		this.longJobThread = longJobThread;
		this.singleFormGridReport = singleFormGridReport;

		ClassicForm defaultForm = (ClassicForm) frame.getDefaultForm();
		// A form with no fetched tuples fails before any file is created or opened.
		if (defaultForm.getTotalTupleCount() == 0) {
			throw new CustomException(
					"Prije izrade izvještaja potrebno je dohvatiti podatke.");
		}

		File excelTempFile = null;
		String excelTempFileName = null;
		FileOutputStream fileOutputStream = null;
		try {
			if (pathName == null) {
				// A temp file is used when no path is given. deleteOnExit removes it when the JVM
				// exits, after the browser has had a chance to open it.
				excelTempFile = File.createTempFile("preview", ".xls");
				excelTempFileName = excelTempFile.getAbsolutePath();
				excelTempFile.deleteOnExit();
				fileOutputStream = new FileOutputStream(excelTempFileName);
			} else {
				excelTempFile = new File(pathName);
				fileOutputStream = new FileOutputStream(pathName);
			}
		} catch (IOException io) {
			throw new CustomException(
					"Za vrijeme otvaranja excel dokumenta dogodila se nepredviđena pogreška: \n"
							+ io.getMessage());
		}

		workBook = new HSSFWorkbook();
		HSSFSheet sheet = workBook.createSheet();
		List<ClassicForm> forms = frame.getForms().getList();
		int currentTupleNumber = defaultForm.getCurrentTupleNumber();

		frame.setDisplaySuppressed(true);
		if (!singleTuple && !oneHeader) {
			defaultForm.moveToFirstTupleForReport();
		}

		currentSheetRowNumber = 0;

		// A fresh map for each report, passed to every createCellStyle call, so that equal style
		// properties can share one style within this workbook.
		cellStyleMap = new HashMap<ExcelCellStyleProperty, HSSFCellStyle>(50);

		Info info = new Info();
		try {
			writeFormTupleGroup(sheet, defaultForm, forms, 0, singleTuple,
					longJobThread, info);

			// Columns are auto-sized up to and including lastCol, the widest extent reported by
			// the top-level group.
			for (int j = 0; j <= info.lastCol; j++) {
				sheet.autoSizeColumn(j);
			}
			if (!singleFormGridReport)
				sheet.setDisplayGridlines(showGridlinesInMultiFormReport);
		} catch (CustomException e) {
			throw e;
		} finally {
			frame.setDisplaySuppressed(false);
			if (!oneHeader)
				defaultForm.moveToStartingTupleAfterReport(currentTupleNumber);
		}

		try {
			workBook.write(fileOutputStream);
			fileOutputStream.close();
		} catch (IOException io) {
			throw new CustomException(
					"Za vrijeme pisanja u excel dokument dogodila se nepredviđena pogreška: \n"
							+ io.getMessage());
		}

		// A stopped job still writes the file, but the preview is not opened. A given path is
		// never opened.
		if (longJobThread == null || !longJobThread.isStopped()) {
			if (pathName == null) {
				OSCall.startBrowser(excelTempFileName);
			}
		}
	}

	/**
	 * Ispisuje sve retke forme zajedno s naslovom tablice i zaglavljem
	 * stupaca. Za svaki redak rekurzivno se ispisuju i podforme kojima je
	 * ova forma nadređena.
	 * 
	 * @param sheet Excel radni list  
	 * @param form forma koja se ispisuje
	 * @param forms lista svih formi okvira
	 * @param level razina forme u hijerarhiji; ujedno početni stupac ispisa
	 * @param singleTuple ispisuje samo trenutni redak ako je true
	 * @param longJobThread dretva dugotrajnog posla, može biti null
	 * @param info prima broj stupaca i posljednji zauzeti stupac
	 * @throws CustomException ako je premašen najveći broj redaka
	 */
	protected void writeFormTupleGroup(HSSFSheet sheet, ClassicForm form,
			List<ClassicForm> forms, int level, boolean singleTuple,
			LongJobThread longJobThread, Info info) throws CustomException {
		// First sheet row of this group; the title merge, padding and borders all start here.
		int groupStartRow = currentSheetRowNumber;
		int lastTupleRowOfThisGroup = 0;

		DbCursor dbc = form.getDbCursor();
		// With singleTuple, only the tuple the cursor is currently on is written.
		int end = 1;
		if (!singleTuple) {
			end = dbc.getRowCount();
		}

		String headerTableText;
		Info tupleInfo = new Info();
		for (int formCurrentRow = 1; formCurrentRow <= end; formCurrentRow++) {
			if (formCurrentRow == 1) {

				// The table header mode must equal one of these exact strings to print a title.
				// Any other value, including the no-title text, skips it.
				if (excelReportTableHeader.equals("Duga imena tablica")
						|| excelReportTableHeader.equals("Kratka imena tablica")) {
					if (excelReportTableHeader.equals("Duga imena tablica")) {
						headerTableText = form.getReportLongName();
					} else {
						headerTableText = form.getReportShortName();
					}
					checkMaxRowNumber(currentSheetRowNumber);
					HSSFRow row = sheet.createRow(currentSheetRowNumber);
					HSSFCell cell = row.createCell(level);
					cell.setCellValue(headerTableText);

					ExcelCellStyleProperty csp = new ExcelCellStyleProperty();
					if (!singleFormGridReport) {
						// The colour is chosen by level modulo the array length, so nesting deeper
						// than the array cycles back. With the three default colours, level 3 uses
						// the same colour as level 0. Single-element arrays give every level one
						// colour.
						csp.setFillForegroundColor(tableHeadingFillForegroundColorIndexes[(level % tableHeadingFillForegroundColorIndexes.length)]);
						csp.setFillPattern(allCells_fillPattern);
						csp.setFontColorIndex(tableHeadingFontColorIndexes[(level % tableHeadingFontColorIndexes.length)]);
						csp.setFontBoldweight(headerFont_weight);
					}
					HSSFCellStyle cellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
					cell.setCellStyle(cellStyle);

					currentSheetRowNumber++;
				}

				if (excelReportAttributeHeader.equals("Duga imena stupaca")
						|| excelReportAttributeHeader.equals("Kratka imena stupaca")) {
					createColumnHeadings(sheet, form, level);
				}
			}
			// Rows after the first advance the cursor. A subform's first row rewinds to its first
			// tuple for the master's current tuple. The top-level form is not rewound here because
			// createAndShowReport has already positioned it, or deliberately left it in place for
			// singleTuple or oneHeader.
			if (formCurrentRow > 1) {
				form.moveToNextTupleForReport();
			} else if (level > 0) {
				form.moveToFirstTupleForReport();
			}

			// Column headings are repeated only when subform rows were written after the previous
			// tuple. lastTupleRowOfThisGroup holds that tuple's row, so with no subform output
			// currentSheetRowNumber equals it plus one. For example, a tuple on row 5 followed by
			// three subform rows leaves the counter at 9, which is greater than 6.
			if (formCurrentRow > 1
					&& currentSheetRowNumber > (lastTupleRowOfThisGroup + 1)) {
				// ponovni ispis zaglavlja stupaca ako su između ispisane podforme
				if (excelReportAttributeHeader.equals("Duga imena stupaca")
						|| excelReportAttributeHeader
								.equals("Kratka imena stupaca")) {
					createColumnHeadings(sheet, form, level);
				}
			}

			lastTupleRowOfThisGroup = currentSheetRowNumber;
			writeFormTuple(sheet, form, forms, level, formCurrentRow,
					tupleInfo);

			// A stop request ends the top-level loop after the current tuple and its subforms.
			// Subforms are called with a null thread, so only top-level tuples advance the
			// progress dialog.
			if (longJobThread != null && longJobThread.isStopped()) {
				break;
			} else if (longJobThread != null) {
				longJobThread.dialog.updateProgress();
			}
		}

		info.maxCols = tupleInfo.maxCols;
		info.lastCol = tupleInfo.lastCol;

		// An empty cursor gets no padding, borders or merge. Only its title and heading rows, if
		// any, remain.
		if (dbc.getRowCount() > 0) {
			if (!excelReportTableHeader.equals("Bez ispisa naziva tablica")) {
				for (int i = level + 1; i <= info.lastCol; i++) {
					createEmptyTableHeadingCell(sheet, groupStartRow, i, level);
				}
			}

			// popuna praznih ćelija i rubovi samo ako se ispisuje barem jedno zaglavlje
			if (!excelReportTableHeader.equals("Bez ispisa naziva tablica")
					|| !excelReportAttributeHeader
							.equals("Bez ispisa naziva stupaca")) {
				ExcelCellStyleProperty csp = new ExcelCellStyleProperty();
				csp.setFillForegroundColor(dataCellFillForegroundColorIndexes[(level % dataCellFillForegroundColorIndexes.length)]);
				csp.setFillPattern(allCells_fillPattern);
				csp.setFontColorIndex(dataCellFontColorIndexes[(level % dataCellFontColorIndexes.length)]);
				HSSFCellStyle emptyCellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);

				// Rows written by subforms start at level + 1, so column level is empty on those
				// rows. A styled blank cell is added there so that the group's left edge gets a
				// fill and can take a border.
				for (int i = groupStartRow; i <= (currentSheetRowNumber - 1); i++) {
					HSSFRow hssfRow = sheet.getRow(i);
					HSSFCell cell = hssfRow.getCell(level);
					if (cell == null) {
						cell = hssfRow.createCell(level);
						cell.setCellStyle(emptyCellStyle);
					}
				}

				// Scanning from lastCol leftwards fills only the trailing gap of each row up to
				// the group's right edge. It stops at the first existing cell, so written values
				// are never replaced.
				for (int i = groupStartRow; i <= currentSheetRowNumber - 1; i++) {
					HSSFRow hssfRow = sheet.getRow(i);
					for (int j = info.lastCol; j >= 0; j--) {
						HSSFCell cell = hssfRow.getCell(j);
						if (cell != null) {
							break;
						}
						cell = hssfRow.createCell(j);
						cell.setCellStyle(emptyCellStyle);
					}
				}

				// rubovi grupe
				if (toCreateGroupBorder) {
					borderizeRange(sheet, groupStartRow, level,
							(currentSheetRowNumber - 1), info.lastCol, level);
				}
			}

			// The table title row is merged across the whole group width.
			// createEmptyTableHeadingCell has already given each cell in that span the title
			// style. This runs only when a title row was written, because otherwise groupStartRow
			// holds column headings or data.
			if (!excelReportTableHeader.equals("Bez ispisa naziva tablica")) {
				sheet.addMergedRegion(new CellRangeAddress(groupStartRow,
						groupStartRow, level, info.lastCol));
			}
			if (singleFormGridReport) {
				// Only the first sheet row is frozen. In a single grid form report, that is the
				// top row written (the title or the headings, if printed).
				sheet.createFreezePane(0, 1, 0, 1);
			}
		}
	}

	/**
	 * Stvara redak sa zaglavljem stupaca vidljivih polja forme.
	 * @param sheet Excel radni list
	 * @param form forma koja se ispisuje
	 * @param level razina forme u hijerarhiji; ujedno početni stupac ispisa
	 * @throws CustomException ako je premašen najveći broj redaka
	 */
	private void createColumnHeadings(HSSFSheet sheet, ClassicForm form, int level)
	        throws CustomException {
		checkMaxRowNumber(currentSheetRowNumber);
		HSSFRow row = sheet.createRow(currentSheetRowNumber);

		List<FormField> ffields = form.getVisibleFormFields().getList();
		Iterator<FormField> ffIterator = ffields.iterator();

		int relativeColumn = 0;
		String headerColumnText;
		while (ffIterator.hasNext()) {
			FormField ff = ffIterator.next();

			if (excelReportAttributeHeader.equals("Duga imena stupaca")) {
				if (singleFormGridReport) {
					JTable jtable = ((GridForm) form).getTablePanel();
					TableColumnModel tcm = jtable.getColumnModel();
					// In a single grid form report, long names come from the table column headers,
					// so they match what the grid shows.
					headerColumnText = tcm.getColumn(relativeColumn).getHeaderValue().toString();
					// u slučaju ako je naziv zadan kao HTML
					if (headerColumnText.startsWith("<html>")) {
						try {
							headerColumnText = ((GridForm) form).getVisibleFormField(relativeColumn).getPreLabel().getText();
						} catch (Exception e) {
							// zadržava se naziv iz zaglavlja tablice
						}
					}
				} else {
					headerColumnText = ff.getReportLongName();
				}
			} else {
				headerColumnText = ff.getReportShortName();
			}

			HSSFCell cell = row.createCell(relativeColumn + level);
			cell.setCellValue(headerColumnText);
			cell.setCellType(HSSFCell.CELL_TYPE_STRING);

			ExcelCellStyleProperty csp = new ExcelCellStyleProperty();
			if (!singleFormGridReport) {
				csp.setFillForegroundColor(columnHeadingFillForegroundColorIndexes[(level % columnHeadingFillForegroundColorIndexes.length)]);
				csp.setFillPattern(allCells_fillPattern);
				csp.setFontColorIndex(columnHeadingFontColorIndexes[(level % columnHeadingFontColorIndexes.length)]);
				csp.setFontBoldweight(headerFont_weight);
			}
			HSSFCellStyle cellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
			cell.setCellStyle(cellStyle);
			relativeColumn++;
		}
		currentSheetRowNumber++;
	}

	/**
	 * Postavlja rubove oko zadanog pravokutnog dijela lista.
	 * @param sheet Excel radni list
	 * @param topRow
	 * @param leftColumn
	 * @param bottomRow
	 * @param rightColumn
	 * @param level
	 */
	private void borderizeRange(HSSFSheet sheet, int topRow, int leftColumn,
			int bottomRow, int rightColumn, int level) {
		// The vertical edges skip topRow and bottomRow because the corner calls below style those
		// cells with combined flags.
		for (int i = topRow + 1; i <= (bottomRow - 1); i++) { //left
			borderizeCell(sheet, i, leftColumn, level,
					CELL_BORDER_LEFT);
		}
		for (int i = topRow + 1; i <= (bottomRow - 1); i++) { //right
			borderizeCell(sheet, i, rightColumn, level,
					CELL_BORDER_RIGHT);
		}
		borderizeCell(sheet, topRow, leftColumn, level, CELL_BORDER_LEFT
				| CELL_BORDER_TOP);
		borderizeCell(sheet, topRow, rightColumn, level,
				CELL_BORDER_RIGHT | CELL_BORDER_TOP);
		// The top and bottom edges skip the end columns for the same reason. When leftColumn
		// equals rightColumn, both corner calls hit the same cell and their borders merge.
		for (int j = leftColumn + 1; j <= (rightColumn - 1); j++) { //top
			borderizeCell(sheet, topRow, j, level, CELL_BORDER_TOP);
		}
		for (int j = leftColumn + 1; j <= (rightColumn - 1); j++) { //bottom
			borderizeCell(sheet, bottomRow, j, level,
					CELL_BORDER_BOTTOM);
		}
		borderizeCell(sheet, bottomRow, leftColumn, level,
				CELL_BORDER_LEFT | CELL_BORDER_BOTTOM);
		borderizeCell(sheet, bottomRow, rightColumn, level,
				CELL_BORDER_RIGHT | CELL_BORDER_BOTTOM);
	}

	/**
	 * Postavlja ćeliji srednje debele rubove u boji koja odgovara razini.
	 * @param sheet Excel radni list
	 * @param row redak ćelije
	 * @param column stupac ćelije
	 * @param level razina forme u hijerarhiji
	 * @param borderType kombinacija zastavica CELL_BORDER_*
	 */
	private void borderizeCell(HSSFSheet sheet, int row, int column,
			int level, int borderType) {
		HSSFRow hssfRow = sheet.getRow(row);
		HSSFCell cell = hssfRow.getCell(column);
		ExcelCellStyleProperty csp = new ExcelCellStyleProperty();

		// Cells that were never created get no border. The fill loops in writeFormTupleGroup
		// create the cells on the group's edges first, so that the frame is unbroken.
		if (cell == null) {
			return;
		}
		HSSFCellStyle cellCurrentStyle = cell.getCellStyle();

		// The new style starts from the cell's current style, so border flags accumulate. This
		// lets a one-row group receive both its top and bottom corner flags on the same cell, and
		// keeps fill and font.
		csp.setProperties(cellCurrentStyle, workBook);
		short borderColorIndex = tableBorderColorIndexes[(level % tableBorderColorIndexes.length)];
		if ((borderType & CELL_BORDER_LEFT) != 0) {
			csp.setBorderLeftMedium(true);
			csp.setLeftBorderColor(borderColorIndex);
		}
		if ((borderType & CELL_BORDER_RIGHT) != 0) {
			csp.setBorderRightMedium(true);
			csp.setRightBorderColor(borderColorIndex);
		}
		if ((borderType & CELL_BORDER_TOP) != 0) {
			csp.setBorderTopMedium(true);
			csp.setTopBorderColor(borderColorIndex);
		}
		if ((borderType & CELL_BORDER_BOTTOM) != 0) {
			csp.setBorderBottomMedium(true);
			csp.setBottomBorderColor(borderColorIndex);
		}

		HSSFCellStyle newCellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
		cell.setCellStyle(newCellStyle);
	}

	/**
	 * Ispisuje jedan redak forme, a zatim sve podforme kojima je ona nadređena.
	 * @param sheet Excel radni list
	 * @param form forma koja se ispisuje
	 * @param forms lista svih formi okvira
	 * @param level razina forme u hijerarhiji
	 * @param formCurrentRow redni broj retka forme (od 1)
	 * @param info prima broj stupaca i posljednji zauzeti stupac
	 * @throws CustomException ako je premašen najveći broj redaka
	 */
	private void writeFormTuple(HSSFSheet sheet, ClassicForm form,
			List<ClassicForm> forms, int level, int formCurrentRow, Info info)
			throws CustomException {
		Info tupleInfo = new Info();
		writeFormTupleAttributes(sheet, form, level, formCurrentRow, tupleInfo);

		info.maxCols = Math.max(info.maxCols, tupleInfo.maxCols);
		info.lastCol = Math.max(info.lastCol, tupleInfo.lastCol);

		Iterator<ClassicForm> formIterator = forms.iterator();
		while (formIterator.hasNext()) {
			ClassicForm childForm = formIterator.next();
			if (childForm.getMasterForm() != form) {
				continue;
			}

			Info infoSubforms = new Info();
			// Subforms are always written in full, never as a single tuple, and they start one
			// column to the right.
			writeFormTupleGroup(sheet, childForm, forms, level + 1, false,
					null, infoSubforms);

			// A subform starts one column to the right of its master, so its width counts one
			// extra column. For example, a child two fields wide needs three columns measured from
			// the master's level.
			info.maxCols = Math.max(info.maxCols, infoSubforms.maxCols + 1);
			info.lastCol = Math.max(info.lastCol, infoSubforms.lastCol);
		}
	}

	/**
	 * Ispisuje vrijednosti vidljivih polja jednog retka forme, uz tip i
	 * poravnanje ćelije prema tipu polja.
	 * @param sheet Excel radni list
	 * @param form forma koja se ispisuje
	 * @param level razina forme u hijerarhiji
	 * @param fcr redni broj retka forme (od 1)
	 * @param info prima broj stupaca i posljednji zauzeti stupac
	 * @throws CustomException ako je premašen najveći broj redaka
	 */
	private void writeFormTupleAttributes(HSSFSheet sheet, ClassicForm form,
			int level, int fcr, Info info) throws CustomException {
		checkMaxRowNumber(currentSheetRowNumber);
		HSSFRow row = sheet.createRow(currentSheetRowNumber);

		List<FormField> ffields = form.getVisibleFormFields().getList();
		Iterator<FormField> ffIterator = ffields.iterator();

		int relativeColumn = 0;
		String gridFormValue;
		boolean isGridForm = form instanceof GridForm;
		JTable jtable = null;
		if (isGridForm) {
			jtable = ((GridForm) form).getTablePanel();
		}
		while (ffIterator.hasNext()) {
			gridFormValue = null;

			FormField ff = ffIterator.next();
			WrapperField wf = ff.getWrapperField();

			HSSFCell cell = row.createCell(relativeColumn + level);
			ExcelCellStyleProperty csp = new ExcelCellStyleProperty();

			if (!singleFormGridReport) {
				csp.setFillForegroundColor(dataCellFillForegroundColorIndexes[(level % dataCellFillForegroundColorIndexes.length)]);
				csp.setFillPattern(dataCells_fillPattern);
				csp.setFontColorIndex(dataCellFontColorIndexes[(level % dataCellFontColorIndexes.length)]);
			}

			if (isGridForm) {
				// Grid values come from the table model at the form's current tuple, whose number
				// is 1-based. The column is relativeColumn, so visible form fields are expected in
				// the same order as the model columns.
				gridFormValue = (String) jtable.getModel().getValueAt(form.getCurrentTupleNumber() - 1,
						relativeColumn);
			}
			// postaviti tip ćelije podataka u Excel
			if ((!isGridForm && wf.isNull())
					|| (isGridForm && gridFormValue == null)) {
				cell.setCellType(HSSFCell.CELL_TYPE_BLANK);
			} else if (ff instanceof ComboBoxFormField) {
				cell.setCellType(HSSFCell.CELL_TYPE_STRING);
				String displayValue;
				if (isGridForm) {
					displayValue = gridFormValue;
				} else {
					String val = ff.getWrapperField().getFormatted();
					displayValue = ((ComboBoxFormField) ff).getDisplayValue(val);
				}
				cell.setCellValue(displayValue);
			} else if (wf instanceof IntegerField
					|| wf instanceof SmallintField) {
				String formatString = wf.getFormat();
				formatString = formatString.replace('.', ',');
				csp.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
				if (isGridForm) {
					cell.setCellValue(gridFormValue);
				} else {
					int value = wf.getInteger();
					cell.setCellValue(value);
				}
			} else if (wf instanceof DoubleField
					|| wf instanceof DecimalField) {
				csp.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				if (isGridForm) {
					cell.setCellValue(gridFormValue);
				} else {
					cell.setCellValue(wf.getFormatted());
				}
			} else if (wf instanceof DateField) {
				csp.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				if (isGridForm) {
					cell.setCellValue(gridFormValue);
				} else {
					cell.setCellValue(wf.getFormatted());
				}
			} else if (wf instanceof CharField || wf instanceof VarcharField
					|| wf instanceof TimestampField
					|| wf instanceof LongvarcharField
					|| wf instanceof MultiValueField) { 
				cell.setCellType(HSSFCell.CELL_TYPE_STRING);
				if (isGridForm) {
					cell.setCellValue(gridFormValue);
				} else {
					cell.setCellValue(wf.getFormatted());
				}
			} else if (wf instanceof LongvarbinaryField) {
				cell.setCellType(HSSFCell.CELL_TYPE_STRING);
				String value = "[binary]";
				cell.setCellValue(value);
			} else {
				cell.setCellType(HSSFCell.CELL_TYPE_STRING);
				cell.setCellValue("unknown type");
			}

			HSSFCellStyle cellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
			cell.setCellStyle(cellStyle);
			relativeColumn++;
		}
		currentSheetRowNumber++;
		info.maxCols = relativeColumn;
		// The last occupied column is absolute, not relative. Three visible fields at level 2 fill
		// columns 2, 3 and 4, so lastCol is 4. With no visible fields it becomes level - 1.
		info.lastCol = (relativeColumn - 1) + level;
	}

	/**
	 * Provjerava da redni broj retka ne prelazi najveći broj retka Excel lista.
	 * @param rowNumber redni broj retka
	 * @throws CustomException ako je redni broj veći od dopuštenog
	 */
	protected void checkMaxRowNumber(int rowNumber) throws CustomException {
		// Row numbers are zero-based, so rows 0 to 65535 are accepted, which is 65536 rows. The
		// check runs before each createRow, so the sheet never receives a row beyond that.
		if (rowNumber > MAX_ROW_NUMBER) {
			throw new CustomException(
					"U Excel dokumentu nije dopušten redni broj retka veći od "
							+ MAX_ROW_NUMBER
							+ ".\nZa uspješnu izradu izvještaja potrebno je dohvatiti manji broj podataka.");
		}
	}

	/**
	 * Stvara praznu ćeliju u retku naslova tablice sa stilom naslova.
	 * @param sheet Excel radni list
	 * @param row redak naslova
	 * @param col stupac ćelije
	 * @param level razina forme u hijerarhiji
	 */
	private void createEmptyTableHeadingCell(HSSFSheet sheet, int row, int col,
			int level) {
		ExcelCellStyleProperty csp = new ExcelCellStyleProperty();

		csp.setFillForegroundColor(tableHeadingFillForegroundColorIndexes[(level % tableHeadingFillForegroundColorIndexes.length)]);
		csp.setFillPattern(allCells_fillPattern);
		csp.setFontColorIndex(tableHeadingFillForegroundColorIndexes[(level % tableHeadingFillForegroundColorIndexes.length)]);

		HSSFCellStyle emptyCellStyle = ExcelCellStyleProperty.createCellStyle(cellStyleMap, csp, workBook);
		HSSFRow hssfRow = sheet.getRow(row);
		HSSFCell cell = hssfRow.createCell(col);
		cell.setCellStyle(emptyCellStyle);
	}
}
