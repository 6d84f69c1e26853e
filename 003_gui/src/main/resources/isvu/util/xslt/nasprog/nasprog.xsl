<?xml version="1.0" encoding="UTF-8"?>
<!-- HTML pregled nastavnog programa (dokument nastavniProgram iz NasprogXML). Parametri: vrsteNastave
     ("oznake" ili "labele": stupci opterećenja po vrstama nastave ili po njihovim labelama),
     stoPrikazati ("Kratica" ili "Šifra" uz naziv predmeta). Predmet vodi na pred<sifPred>.html,
     semestar na plan PIGS_<documentKey>.html. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="html" encoding="UTF-8" indent="yes"/>
	<xsl:param name="vrsteNastave" select="'oznake'"/>
	<xsl:param name="stoPrikazati" select="'Kratica'"/>

	<xsl:key name="labela" match="vrNast" use="@labela"/>

	<xsl:template match="/nastavniProgram">
		<html>
			<head>
				<title>Nastavni program <xsl:value-of select="@akGodina"/>./<xsl:value-of select="@akGodina + 1"/>.</title>
			</head>
			<body>
				<h1>Nastavni program <xsl:value-of select="@akGodina"/>./<xsl:value-of select="@akGodina + 1"/>.</h1>
				<xsl:apply-templates select="studij"/>
			</body>
		</html>
	</xsl:template>

	<xsl:template match="studij">
		<h2><xsl:value-of select="nazSmjer"/></h2>
		<xsl:for-each select="elUstNast">
			<h3><a href="PIGS_{@documentKey}.html"><xsl:value-of select="@rbrElUstNast"/>. semestar</a></h3>
			<table border="1" cellpadding="3" cellspacing="0">
				<tr>
					<th><xsl:value-of select="$stoPrikazati"/></th>
					<th>Predmet</th>
					<xsl:if test="/nastavniProgram/@izvodjac = 'true'"><th>Izvođač</th></xsl:if>
					<th>ECTS</th>
					<xsl:call-template name="zaglavljeOpterecenja"/>
				</tr>
				<xsl:for-each select="predmet">
					<xsl:variable name="predmet" select="."/>
					<tr>
						<td>
							<xsl:choose>
								<xsl:when test="$stoPrikazati = 'Kratica'"><xsl:value-of select="@kratPred"/></xsl:when>
								<xsl:otherwise><xsl:value-of select="@sifPred"/></xsl:otherwise>
							</xsl:choose>
						</td>
						<td><a href="pred{@sifPred}.html"><xsl:value-of select="nazPred"/></a></td>
						<xsl:if test="/nastavniProgram/@izvodjac = 'true'"><td><xsl:value-of select="izvodjac"/></td></xsl:if>
						<td><xsl:value-of select="@ECTSBod"/></td>
						<xsl:choose>
							<xsl:when test="$vrsteNastave = 'labele'">
								<xsl:for-each select="/nastavniProgram/vrNast[generate-id() = generate-id(key('labela', @labela)[1])]">
									<xsl:variable name="labela" select="@labela"/>
									<td><xsl:value-of select="sum($predmet/opterecenje[@labela = $labela]/@sati)"/></td>
								</xsl:for-each>
							</xsl:when>
							<xsl:otherwise>
								<xsl:for-each select="/nastavniProgram/vrNast">
									<xsl:variable name="ozn" select="@oznVrNast"/>
									<td><xsl:value-of select="$predmet/opterecenje[@oznVrNast = $ozn]/@sati"/></td>
								</xsl:for-each>
							</xsl:otherwise>
						</xsl:choose>
					</tr>
				</xsl:for-each>
			</table>
		</xsl:for-each>
	</xsl:template>

	<xsl:template name="zaglavljeOpterecenja">
		<xsl:choose>
			<xsl:when test="$vrsteNastave = 'labele'">
				<xsl:for-each select="/nastavniProgram/vrNast[generate-id() = generate-id(key('labela', @labela)[1])]">
					<th><xsl:value-of select="@labela"/></th>
				</xsl:for-each>
			</xsl:when>
			<xsl:otherwise>
				<xsl:for-each select="/nastavniProgram/vrNast">
					<th title="{.}"><xsl:value-of select="@oznVrNast"/></th>
				</xsl:for-each>
			</xsl:otherwise>
		</xsl:choose>
	</xsl:template>
</xsl:stylesheet>
