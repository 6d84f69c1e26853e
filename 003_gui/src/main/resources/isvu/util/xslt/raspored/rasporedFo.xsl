<?xml version="1.0" encoding="UTF-8"?>
<!-- XSL-FO rasporeda iz dokumenta RasporedXMLGenerator: tablica termina za svaki turnus i svaku njegovu
     dvoranu, grupu, predmet ili nastavnika (ili za turnus, kad su termini u njemu samom). Za sadržaj
     objave rasporeda (ObjavaRasporedaFrame.generirajSve) popis rasporeda s poveznicama na njihove PDF datoteke. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
	<xsl:output method="xml" encoding="UTF-8"/>

	<xsl:template match="/raspored">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="21cm" page-width="29.7cm" margin="1.5cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="A4">
				<fo:flow flow-name="xsl-region-body" font-family="Helvetica" font-size="9pt">
					<fo:block font-weight="bold" font-size="12pt"><xsl:value-of select="@ustanova"/></fo:block>
					<fo:block space-after="0.3cm"><xsl:value-of select="@vu"/>: raspored, <xsl:value-of select="@akGodina"/>, <xsl:value-of select="@semestar"/> semestar</fo:block>
					<xsl:for-each select="//*[termin]">
						<fo:block font-weight="bold" space-before="0.4cm" space-after="0.2cm" keep-with-next="always">
							<xsl:value-of select="@oznDvorana | @oznGrupa | @nazPred | @ime"/> (tjedni: <xsl:value-of select="ancestor-or-self::turnus/@naziv"/>)
						</fo:block>
						<fo:table table-layout="fixed">
							<fo:table-column column-width="2.3cm"/>
							<fo:table-column column-width="2.2cm"/>
							<fo:table-column column-width="6cm"/>
							<fo:table-column column-width="1.8cm"/>
							<fo:table-column column-width="2cm"/>
							<fo:table-column column-width="2.5cm"/>
							<fo:table-column column-width="4.7cm"/>
							<fo:table-column column-width="5cm"/>
							<fo:table-header font-weight="bold">
								<fo:table-row>
									<fo:table-cell><fo:block>Dan</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Vrijeme</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Predmet</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Vrsta</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Grupa</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Dvorana</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Nastavnik</fo:block></fo:table-cell>
									<fo:table-cell><fo:block>Tjedni</fo:block></fo:table-cell>
								</fo:table-row>
							</fo:table-header>
							<fo:table-body>
								<xsl:for-each select="termin">
									<fo:table-row>
										<fo:table-cell><fo:block><xsl:value-of select="@dan"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@satOd"/>-<xsl:value-of select="@satDo"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@predmet"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@vrstaNastave"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@grupa"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@dvorana"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@nastavnik"/></fo:block></fo:table-cell>
										<fo:table-cell><fo:block><xsl:value-of select="@tjedni"/></fo:block></fo:table-cell>
									</fo:table-row>
								</xsl:for-each>
							</fo:table-body>
						</fo:table>
					</xsl:for-each>
					<xsl:for-each select="//*[@data]">
						<fo:block><fo:basic-link external-destination="{@data}.pdf"><xsl:value-of select="text()"/><xsl:text> </xsl:text><xsl:value-of select="../naslovTurnus"/></fo:basic-link></fo:block>
					</xsl:for-each>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>
</xsl:stylesheet>
